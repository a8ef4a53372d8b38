/*
 * Replacement for the PromptDialog library (me.leefeng.promptlibrary) written for this app: one
 * button of a PromptDialog sheet, its label, text colour and listener (null: the button only
 * closes the dialog).
 */
package me.leefeng.promptlibrary;

public class PromptButton {

    private final String text;
    private final PromptButtonListener listener;
    private int textColor = 0xFF057DFF;

    public PromptButton(String text, PromptButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    int getTextColor() {
        return textColor;
    }

    PromptButtonListener getListener() {
        return listener;
    }
}
