/*
 * Fixed lookup tables between small integer codes and constant names, plus helpers that fill a
 * HashMap or a StringBuilder. The name lookups return the text "null" for codes outside their
 * table, except requireCornerTypeName, which throws. httpMethodCode maps the other way and throws
 * for unknown names, while httpMethodCodeOrZero turns both the null and the unknown case into 0.
 * No method keeps state between calls.
 */
package android.support.v4.media;

import registry.ClassKeyHolder;

import java.util.HashMap;

public final class NameTables {
    /**
     * Codes run from 1 to 15; anything else, including 0 and negatives, yields the four-letter
     * string "null" rather than a null reference, so a null check on the result never catches it.
     */
    public static String cornerTypeName(int value) {
        switch (value) {
            case 1:
                return "ALL";
            case 2:
                return "TOP_LEFT";
            case 3:
                return "TOP_RIGHT";
            case 4:
                return "BOTTOM_LEFT";
            case 5:
                return "BOTTOM_RIGHT";
            case 6:
                return "TOP";
            case 7:
                return "BOTTOM";
            case 8:
                return "LEFT";
            case 9:
                return "RIGHT";
            case 10:
                return "OTHER_TOP_LEFT";
            case 11:
                return "OTHER_TOP_RIGHT";
            case 12:
                return "OTHER_BOTTOM_LEFT";
            case 13:
                return "OTHER_BOTTOM_RIGHT";
            case 14:
                return "DIAGONAL_FROM_TOP_LEFT";
            case 15:
                return "DIAGONAL_FROM_TOP_RIGHT";
            default:
                return "null";
        }
    }

    /**
     * This uses the same table as cornerTypeName and must stay in step with it, but other codes throw a
     * NullPointerException.
     */
    public static String requireCornerTypeName(int value) {
        switch (value) {
            case 1:
                return "ALL";
            case 2:
                return "TOP_LEFT";
            case 3:
                return "TOP_RIGHT";
            case 4:
                return "BOTTOM_LEFT";
            case 5:
                return "BOTTOM_RIGHT";
            case 6:
                return "TOP";
            case 7:
                return "BOTTOM";
            case 8:
                return "LEFT";
            case 9:
                return "RIGHT";
            case 10:
                return "OTHER_TOP_LEFT";
            case 11:
                return "OTHER_TOP_RIGHT";
            case 12:
                return "OTHER_BOTTOM_LEFT";
            case 13:
                return "OTHER_BOTTOM_RIGHT";
            case 14:
                return "DIAGONAL_FROM_TOP_LEFT";
            case 15:
                return "DIAGONAL_FROM_TOP_RIGHT";
            default:
                throw null;
        }
    }

    public static String tokenResponseCodeName(int value) {
        // The nested conditional checks 1, 2 and 3 in turn; for example 2 gives "BAD_CONFIG" and 4
        // gives "null".
        return value == 1 ? "OK" : value == 2 ? "BAD_CONFIG" : value == 3 ? "AUTH_ERROR" : "null";
    }

    public static HashMap mapOf(Class cls, ClassKeyHolder classKeyHolder) {
        // A fresh map each call holding exactly one entry, cls to classKeyHolder; callers may add
        // more to it.
        HashMap hashMap = new HashMap();
        hashMap.put(cls, classKeyHolder);
        return hashMap;
    }

    public static int httpMethodCode(String name) {
        // Null is rejected up front with its own message instead of failing inside equals.
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        // Matching is exact and case-sensitive, so "get" or " GET" falls through to the exception;
        // codes follow the order of the checks, 1 for GET up to 16 for UNLOCK.
        if (name.equals("GET")) {
            return 1;
        }
        if (name.equals("PUT")) {
            return 2;
        }
        if (name.equals("POST")) {
            return 3;
        }
        if (name.equals("DELETE")) {
            return 4;
        }
        if (name.equals("HEAD")) {
            return 5;
        }
        if (name.equals("OPTIONS")) {
            return 6;
        }
        if (name.equals("TRACE")) {
            return 7;
        }
        if (name.equals("CONNECT")) {
            return 8;
        }
        if (name.equals("PATCH")) {
            return 9;
        }
        if (name.equals("PROPFIND")) {
            return 10;
        }
        if (name.equals("PROPPATCH")) {
            return 11;
        }
        if (name.equals("MKCOL")) {
            return 12;
        }
        if (name.equals("MOVE")) {
            return 13;
        }
        if (name.equals("COPY")) {
            return 14;
        }
        if (name.equals("LOCK")) {
            return 15;
        }
        if (name.equals("UNLOCK")) {
            return 16;
        }
        // The unknown name is appended to a fixed prefix; concat cannot fail here because name is
        // already known to be non-null.
        throw new IllegalArgumentException("No enum constant fi.iki.elonen.NanoHTTPD.Method.".concat(name));
    }

    public static int httpMethodCodeOrZero(String name) {
        if (name == null) {
            // The null check is needed here because only IllegalArgumentException is caught below,
            // so a null reaching httpMethodCode would escape as a NullPointerException.
            return 0;
        }
        try {
            // Example: "POST" gives 3, while "FOO" gives 0 through the caught exception.
            return httpMethodCode(name);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    public static String lifecycleImpactName(int value) {
        // Same pattern as tokenResponseCodeName: 3 gives "REMOVING", 0 gives "null".
        return value == 1 ? "NONE" : value == 2 ? "ADDING" : value == 3 ? "REMOVING" : "null";
    }

    public static String append(StringBuilder sb, String first, String second) {
        // Appends to the caller's builder, so earlier content stays and the returned string is the
        // builder's whole content, not just first plus second.
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static void putAll(int firstValue, HashMap hashMap, String firstKey, int secondValue, String secondKey, int thirdValue, String thirdKey, int fourthValue, String fourthKey) {
        // Values are boxed and stored in argument order, so a repeated key keeps the later value;
        // with firstKey equal to fourthKey, that key ends up mapped to fourthValue.
        hashMap.put(firstKey, Integer.valueOf(firstValue));
        hashMap.put(secondKey, Integer.valueOf(secondValue));
        hashMap.put(thirdKey, Integer.valueOf(thirdValue));
        hashMap.put(fourthKey, Integer.valueOf(fourthValue));
    }
}
