/*
 * Holds an Android Context for a d_2 implementation; declares no methods itself.
 */
package app.animation;

import android.content.Context;

import t.d_2;

public final class ContextFontDelegate implements d_2 {

  public final Context context;

  public ContextFontDelegate(Context context) {
    this.context = context;
  }
}
