package fragment;

import android.content.Intent;

public interface Page {
    void deliverResult(int requestCode, int resultCode, Intent data);
}
