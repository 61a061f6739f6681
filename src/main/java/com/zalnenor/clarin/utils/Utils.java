/*
 * Static helpers for parsing and comparing dotted version numbers held as int arrays, reading the
 * status bar height, checking for an active network, joining strings, copying text to the
 * clipboard and capitalising a word. compareVersionArrays relies on fillArray to pad the shorter
 * version with zeros before it compares the versions part by part.
 */
package com.zalnenor.clarin.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.widget.Toast;

import com.zalnenor.clarin.R;

import java.util.Arrays;
import java.util.List;

public class Utils {

    public static int[] parseStringArray(String[] stringArray) {
        int[] intArray = new int[stringArray.length];
        int index = 0;
        for(String string : stringArray) {
            // Throws NumberFormatException on any part that is not an integer, e.g. "9-beta".
            intArray[index++] = Integer.parseInt(string);
        }
        return intArray;
    }

    /**
     * Appends numItems copies of value to the end of toFill
     * */
    public static int[] fillArray(int[] toFill, int numItems, int value) {
        int toFillIndex = toFill.length;
        int newSize = toFill.length + numItems;
        // copyOf keeps the old values and adds zero slots, which the loop then sets to value:
        // ([1,2], 2, 7) gives [1,2,7,7]. A negative numItems makes copyOf throw.
        int[] newArray = Arrays.copyOf(toFill, newSize);
        for(int i = 0; i < numItems; i++) {
            newArray[toFillIndex++] = value;
        }
        return newArray;
    }

    /**
     * Returns true when the server version is not newer than the app version, and callers start
     * with index 0. Example: app [6,9] against server [6,9,1] pads the app to [6,9,0]. Parts 0 and
     * 1 match, and part 2 has 0 < 1, so the result is false. For [6,9] against [6,9,0], the
     * recursive call sees equal lengths and equal arrays and returns true.
     */
    public static boolean compareVersionArrays(int[] appVArray, int[] serverVArray, int index) {
        if(appVArray.length > serverVArray.length) {
            int difference = appVArray.length - serverVArray.length;
            serverVArray = fillArray(serverVArray, difference, 0);
        } else if(appVArray.length < serverVArray.length) {
            int difference = serverVArray.length - appVArray.length;
            appVArray = fillArray(appVArray, difference, 0);
        } else {
            if(Arrays.equals(appVArray, serverVArray)) {
                // Both version arrays are equal so the server version is not newer
                return true;
            }
        }

        if(appVArray[index] > serverVArray[index]) {
            // App number is bigger than the server number so the server version is not newer.
            return true;
        } else if(appVArray[index] == serverVArray[index]) {
            // Both numbers (in the same index of each array) are the same so we look further...
            return compareVersionArrays(appVArray, serverVArray, ++index);
        } else {
            // App number is less than the server number so the server version is newer.
            return false;
        }
    }

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Looks up the platform dimension by name. getIdentifier gives 0 when it is absent, so the
        // height falls back to 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static boolean isDarkTheme(Context context) {
        return false;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        // Any active network counts as online, whether or not it actually reaches the internet.
        return cm.getActiveNetwork() != null;
    }

    public static String parseStringList(List<String> list) {
        // Joins with ", " and ends with ".": [a, b] gives "a, b.", and an empty list gives an
        // empty string.
        String parsedString = "";
        for(int i = 0; i < list.size(); i++) {
            parsedString +=list.get(i);
            if(i < list.size() -1) {
                parsedString +=", ";
            } else {
                parsedString +=".";
            }
        }
        return parsedString;
    }

    public static void copyStringToClipboard(Context pContext, String pLabel, String pTextToCopy) {
        String message;
        try {
            ClipboardManager clipboard = (ClipboardManager) pContext
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(pLabel, pTextToCopy );
            clipboard.setPrimaryClip(clip);
            message = pContext.getResources().getString(R.string.clipboard_success, pLabel);
        } catch (Exception e) {
            message = pContext.getResources().getString(R.string.clipboard_error);
        }
        // From API 33 the system shows its own confirmation when text is copied, so the toast
        // appears only up to S_V2.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            Toast.makeText(pContext, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static String capitalize(String word) {
        // Only the first character changes. An empty string makes substring throw.
        String first = word.substring(0, 1).toUpperCase();
        return first + word.substring(1);
    }
}
