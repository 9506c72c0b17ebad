/*
 * Result callback that runs callback when the response code is zero and otherwise shows result.b
 * as a short Toast in context.
 */
package app.billing;

import android.content.Context;
import android.widget.Toast;

import app.util.ActionCallback;

public class ErrorToastListener implements d.a.a.a.e_2 {
  public final IapManager manager;
  public final ActionCallback callback;
  public final Context context;

  public ErrorToastListener(IapManager manager, ActionCallback callback, Context context) {
    this.manager = manager;
    this.callback = callback;
    this.context = context;
  }

  @Override
  public void a(d.a.a.a.g result) {
    int responseCode = result.a;
    if (responseCode == 0) {
      // A null callback makes success a no-op, while any non-zero code always shows a Toast.
      if (callback != null) {
        callback.onAction();
      }
    } else {
      Toast.makeText(context, result.b, Toast.LENGTH_SHORT).show();
    }
  }
}
