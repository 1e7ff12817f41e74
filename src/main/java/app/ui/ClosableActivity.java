/*
 * A screen whose close button does nothing but finish it; ClickHandler kind 6 handles that button.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ClosableActivity extends AppCompatActivity {
    public static final int NO_REQUEST_CODE = 0;
}
