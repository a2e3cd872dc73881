/*
 * Lets code reach an Activity and launch intents that expect a result.
 */
package browser;

import android.app.Activity;
import android.content.Intent;

public interface ActivityHost
{
    Activity getActivity();

    void startActivityForResult(Intent intent, int requestCode);
}
