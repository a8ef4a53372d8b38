/*
 * Replacement for the PromptDialog library (me.leefeng.promptlibrary) written for this app: what a
 * PromptButton calls when it is tapped.
 */
package me.leefeng.promptlibrary;

public interface PromptButtonListener {

    void onClick(PromptButton button);
}
