/*
 * Wraps a single public content string given at construction; toString embeds it in labelled text.
 */
package com.app.quick.utils;

public class CarType {

    public String content;

    @Override
    public String toString() {
        return "MyWorkInfo{" +
                ", content='" + content + '\'' +
                '}';
    }

    public CarType(String content) {

        this.content = content;
    }
}
