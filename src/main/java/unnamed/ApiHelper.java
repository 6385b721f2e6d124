/*
 * Static helpers that each make one Android platform call with their arguments and keep no state,
 * covering text shaping, font building, text-selection requests, view translation and scroll
 * capture. Their results can chain: shapeSpaceRun yields glyphs whose first font getFirstFont
 * reads, that font can seed newFontBuilder, and a builder from newTranslationRequestBuilder takes
 * its text value through setTranslationText.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.autofill.AutofillId;
import android.view.textclassifier.TextSelection;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class ApiHelper {
    public static Font getFirstFont(PositionedGlyphs glyphs) {
        // Index 0 is the first glyph; for the output of shapeSpaceRun that is the font picked for
        // the single space.
        return glyphs.getFont(0);
    }
    
    public static PositionedGlyphs shapeSpaceRun(Paint paint) {
        // Shapes one space: start 0 and count 1 inside a context of the same span, placed at
        // origin (0, 0) and laid out left to right.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }
    
    public static void setTextClassificationEnabled(TextSelection.Request.Builder builder) {
        builder.setIncludeTextClassification(true);
    }
    
    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId autofillId, long virtualChildId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }
    
    public static ScrollCaptureTarget newScrollCaptureTarget(HostView hostView, Rect rect, Point point, ScrollCaptureCallback scrollCaptureCallback) {
        return new ScrollCaptureTarget(hostView, rect, point, scrollCaptureCallback);
    }

    public static void warmUp() {
    }
    
    public static TranslationResponseValue getTranslationText(ViewTranslationResponse viewTranslationResponse) {
        // Reads under the same "android:text" key that setTranslationText writes into a request.
        return viewTranslationResponse.getValue("android:text");
    }
    
    public static Font.Builder newFontBuilder(Font font) {
        return new Font.Builder(font);
    }
    
    public static void setTranslationText(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        builder.setValue("android:text", translationRequestValue);
    }
}
