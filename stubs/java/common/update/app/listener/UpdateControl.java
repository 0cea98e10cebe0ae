/*
 * Stand-in for the updater library common.update.app (not served by any registry): called when
 * the user declines an optional update.
 */
package common.update.app.listener;

public interface UpdateControl {

    void cancel();
}
