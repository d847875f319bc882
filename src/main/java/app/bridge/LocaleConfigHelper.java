/*
 * Stateless wrappers for LTE channel numbers, locale categories, configuration and IME locales,
 * drag cancelling and keyboard shortcut requests. Each method forwards one call and returns any
 * result as is.
 */
package app.bridge;

import android.content.res.Configuration;
import android.os.LocaleList;
import android.telephony.CellIdentityLte;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import java.util.List;
import java.util.Locale;

public final class LocaleConfigHelper {
  public static int getLteEarfcn(CellIdentityLte identityLte) {
    return identityLte.getEarfcn();
  }

  public static Locale.Category getFormatCategory() {
    return Locale.Category.FORMAT;
  }

  public static void setConfigLocales(Configuration config, LocaleList locales) {
    // The first entry of the list becomes the configuration's primary locale.
    config.setLocales(locales);
  }

  public static void cancelDragAndDrop(View view) {
    view.cancelDragAndDrop();
  }

  public static void provideKeyboardShortcuts(
      Window.Callback callback,
      List data, Menu menu,
      int deviceId) {
    // The callback adds shortcut groups into data, so pass a mutable list and read it afterwards.
    callback.onProvideKeyboardShortcuts(data, menu, deviceId);
  }

  public static void setImeHintLocales(EditText editText, LocaleList locales) {
    editText.setImeHintLocales(locales);
  }
}
