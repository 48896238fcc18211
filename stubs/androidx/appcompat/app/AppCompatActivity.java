// Stand-in for AndroidX AppCompat's AppCompatActivity: a FragmentActivity (fragments, lifecycle) with no extra chrome.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
