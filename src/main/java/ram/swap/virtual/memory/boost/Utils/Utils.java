/*
 * Static helpers for an Android app: running a command and returning its standard output, showing
 * and hiding one shared non-cancelable loading dialog, storing a swap size in the default shared
 * preferences, and showing a centered short toast. The loading dialog lives in one static field,
 * so dismissProgress closes whichever dialog initProgress created last.
 */
package ram.swap.virtual.memory.boost.Utils;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import ram.swap.virtual.memory.boost.R;

public class Utils {

    /*  Linux Shell Code Start */

    public static String commandToRun(String str) {

        try {

            // The string is split on whitespace into program and arguments, with no shell to
            // expand pipes or quotes.
            Process process = Runtime.getRuntime().exec(str);

            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    process.getInputStream()));
            int read;
            char[] buffer = new char[4096];
            StringBuffer output = new StringBuffer();
            // Only standard output is collected; read returns -1 at end of stream, which ends the
            // loop.
            while ((read = reader.read(buffer)) > 0) {
                output.append(buffer, 0, read);
            }
            reader.close();
            // Waits for the command to finish.
            process.waitFor();
            // The exit status from waitFor is not checked, so a failing command still returns
            // whatever it printed.
            return output.toString();
        } catch (IOException e) {
            // Checked exceptions are wrapped, so callers need no try block but get an unchecked
            // failure.
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

    }

/*  Linux Shell Code End */

    static Dialog dialogLoading;
    public static String fileName = "swapRAM.swp";

    public static void initProgress(Context context, String message) {
        dialogLoading = new Dialog(context);
        dialogLoading.setContentView(R.layout.dialog_loading);
        dialogLoading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogLoading.setCancelable(false);
        TextView tvLoadingText = dialogLoading.findViewById(R.id.tvLoadingText);
        TextView tvSubtitle = dialogLoading.findViewById(R.id.tvSubtitle);
        tvLoadingText.setText(message);
        tvSubtitle.setText("Please Wait");

        dialogLoading.show();
    }

    public static void dismissProgress() {

        // The null check covers a call made before any initProgress.
        if (dialogLoading != null && dialogLoading.isShowing()) {
            dialogLoading.dismiss();
        }

    }


    public static void setSwapSize(Context context, long swapSize) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("SwapSize", swapSize);
        // commit writes synchronously, so the value is stored before this method returns.
        editor.commit();
    }

    public static long getSwapSize(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 when no size has been stored yet.
        return sp.getLong("SwapSize", 0);
    }
    public static void showMessage(Context context,String msg){
        // Concatenating with an empty string shows a null message as the text "null" instead of
        // failing.
        Toast toast = Toast.makeText(context, ""+msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
