/*
 * Replacement for IndexableRecyclerView 1.x (me.yokeyword.indexablerv) written for this app: a
 * list item of IndexableAdapter. getFieldIndexBy() is the text the item is indexed and sorted by.
 * setFieldPinyinIndexBy() is given that text in pinyin (see IndexableLayout).
 */
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
