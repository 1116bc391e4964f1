package com.youyi.yyviewsdklibrary.Dialog.interfaces;

/** Stand-in for the maker's view SDK (not served by any registry): a dialog callback. */
public interface OnConfirmListener {
    void onConfirm();
}
