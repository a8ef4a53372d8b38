/*
 * Replacement for the PromptDialog library (me.leefeng.promptlibrary) written for this app: the
 * look of a PromptDialog's sheets, from PromptDialog.getAlertDefaultBuilder(): padding of each
 * button cell and corner radius of the sheet panels, both in dp.
 */
package me.leefeng.promptlibrary;

public class Builder {

    int sheetCellPad = 13;
    float round = 8;

    public Builder sheetCellPad(int sheetCellPad) {
        this.sheetCellPad = sheetCellPad;
        return this;
    }

    public Builder round(float round) {
        this.round = round;
        return this;
    }
}
