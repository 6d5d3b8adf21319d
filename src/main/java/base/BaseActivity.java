package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common superclass of the app's own screens (main, notifications, feedback).
 */
public abstract class BaseActivity extends AppCompatActivity {
}
