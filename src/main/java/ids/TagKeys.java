package ids;

import com.welbelor.jdxs.R;

/**
 * View tag keys used by the binding helpers.
 */
public final class TagKeys {
  /**
   * An id resource, as View.setTag(int, Object) requires for its key.
   */
  public static final int TEXT_WATCHER = R.id.textWatcher;
}
