/*
 * Holds the four texts of a two-button alert dialog as final fields, filling any of them with
 * DynamicText.EMPTY when the constructor's mask asks for it. Equality, hash and string form are
 * all built from the four texts in the order title, message, positive button, negative button, so
 * components with equal texts compare equal and hash alike.
 */
package app.dialog.model;

import app.text.model.DynamicText;

import kotlin.jvm.internal.Intrinsics;

/**
 * Alert dialog with 2 buttons.
 *
 * @param title - Alert title.
 * @param message - Alert message.
 * @param positiveButtonText - Positive button text.
 * @param negativeButtonText - Negative button text.
 */
public final class AlertDialogComponent   {
    public final DynamicText title;
    public final DynamicText message;
    public final DynamicText positiveButtonText;
    public final DynamicText negativeButtonText;

    /**
     * Each argument whose bit is set in mask is replaced by DynamicText.EMPTY.
     */
    public AlertDialogComponent(DynamicText title, DynamicText message, DynamicText positiveButtonText, DynamicText negativeButtonText, int mask) {
        // Bit 1 replaces the title, 2 the message, 4 the positive text and 8 the negative text
        // with EMPTY before any check; for example mask 5 (1 + 4) replaces title and positive text
        // and keeps the other two arguments.
        if ((mask & 1) != 0) {
            DynamicText.Companion companion = DynamicText.Companion;
            title = DynamicText.EMPTY;
        }
        if ((mask & 2) != 0) {
            DynamicText.Companion companion = DynamicText.Companion;
            message = DynamicText.EMPTY;
        }
        if ((mask & 4) != 0) {
            DynamicText.Companion companion = DynamicText.Companion;
            positiveButtonText = DynamicText.EMPTY;
        }
        if ((mask & 8) != 0) {
            DynamicText.Companion companion = DynamicText.Companion;
            negativeButtonText = DynamicText.EMPTY;
        }
        // The checks run after the defaults, so a null argument gets through only when its bit is
        // set; a null with its bit clear makes the check throw.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(positiveButtonText, "positiveButtonText");
        Intrinsics.checkNotNullParameter(negativeButtonText, "negativeButtonText");
        this.title = title;
        this.message = message;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;

    }

    /**
     * Mask 15 sets all four bits, so each null passed here is replaced and every field starts as
     * EMPTY.
     */
    public AlertDialogComponent() {
       this(null, null, null, null, 15);
    }

    public boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise all four texts are compared pairwise
        // through Intrinsics.areEqual, in field order, and any other type is unequal.
        if (this != obj) {
            boolean b = true;
            if (obj instanceof AlertDialogComponent) {
                AlertDialogComponent alertDialogComponent = (AlertDialogComponent) obj;
                if (Intrinsics.areEqual(title, alertDialogComponent.title)) {
                    if (Intrinsics.areEqual(message, alertDialogComponent.message)) {
                        if (Intrinsics.areEqual(positiveButtonText, alertDialogComponent.positiveButtonText)) {
                            if (Intrinsics.areEqual(negativeButtonText, alertDialogComponent.negativeButtonText)) {
                                return b;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the four hashes as ((title * 31 + message) * 31 + positive) * 31 + negative, with 0
     * for a null field and int overflow wrapping; hashes 1, 2, 3 and 4 give ((1 * 31 + 2) * 31 +
     * 3) * 31 + 4 = 31810.
     */
    public int hashCode() {
        DynamicText title2 = title;
        int i = 0;
        int hashCode = (title2 != null ? title2.hashCode() : 0) * 31;
        DynamicText dynamicText = message;
        int hashCode2 = (hashCode + (dynamicText != null ? dynamicText.hashCode() : 0)) * 31;
        DynamicText dynamicText2 = positiveButtonText;
        int hashCode3 = (hashCode2 + (dynamicText2 != null ? dynamicText2.hashCode() : 0)) * 31;
        DynamicText dynamicText3 = negativeButtonText;
        if (dynamicText3 != null) {
            i = dynamicText3.hashCode();
        }
        return hashCode3 + i;
    }

    /**
     * Produces AlertDialogComponent(title=..., message=..., positiveButtonText=...,
     * negativeButtonText=...), each text shown by its own toString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("AlertDialogComponent(title=");
        StringBuilder sb2 = sb.append(title);
        StringBuilder sb3 = sb2.append(", message=");
        StringBuilder sb4 = sb3.append(message);
        StringBuilder sb5 = sb4.append(", positiveButtonText=");
        StringBuilder sb6 = sb5.append(positiveButtonText);
        StringBuilder sb7 = sb6.append(", negativeButtonText=");
        StringBuilder sb8 = sb7.append(negativeButtonText);
        StringBuilder sb9 = sb8.append(")");
        return sb9.toString();
    }
}
