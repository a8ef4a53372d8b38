/*
 * Feeds a city name into the indexable list library. The library reads the name through
 * getFieldIndexBy and writes back the index field and the pinyin it passes in.
 */
package com.app.quick.city.bean;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * One city in the indexed city list; indexed by its name.
 */
public class UserEntity implements IndexableEntity {

    private String nick;
    private String pinyin;

    public UserEntity(String nick) {
        this.nick = nick;
    }

    public String getNick() {
        return nick;
    }

    @Override
    public String getFieldIndexBy() {
        return nick;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Overwrites the shown name too, since the index and the display text share the nick
        // field.
        this.nick = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
