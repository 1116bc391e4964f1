package com.raltenia.ycnumberrandom.Tools;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * A popup menu of strings and a tips dialog.
 */
public class Pop_tools {

    public interface Onpoptener {
        void result(boolean result, MenuItem item);
    }

    public interface Onpoptener02 {
        void result(boolean result, String text, Dialog dialog);
    }

    /** A menu of the items at the anchor; a choice calls result(true, item). */
    public static void showPopupMenu(Context context, View anchor, String[] items, int gravity, Onpoptener onpoptener) {
        PopupMenu popupMenu = new PopupMenu(context, anchor, gravity);
        for (String item : items) {
            popupMenu.getMenu().add(item);
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            onpoptener.result(true, item);
            return true;
        });
        popupMenu.show();
    }

    /** A dialog with the text; its OK button calls result(true, "确定", dialog). */
    public static void showTips(Context context, String title, String text, int textGravity, int gravity, Onpoptener02 onpoptener02) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton("确定", (d, which) -> onpoptener02.result(true, "确定", (Dialog) d))
                .create();
        dialog.getWindow().setGravity(gravity);
        dialog.show();
        ((TextView) dialog.findViewById(android.R.id.message)).setGravity(textGravity);
    }
}
