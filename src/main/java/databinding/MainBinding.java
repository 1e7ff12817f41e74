/*
 * View binding of layout activity_main (the main screen: drawer, main layout and tutorial stub).
 */
package databinding;

import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public final class MainBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout drawerMenuLayout;
    public final ImageView drawerMenuClose;
    public final DrawerLayout drawerLayout;
    public final MainLayoutBinding mainLayout;
    public final NavigationView navigationView;
    public final TextView drawerMenuAlbum;
    public final TextView drawerMenuConnectionGuide;
    public final TextView drawerMenuCoverSettings;
    public final TextView drawerMenuFaq;
    public final TextView drawerMenuManual;
    public final TextView drawerMenuStreaming;
    public final TextView drawerMenuTerms;
    public final ViewStub tutorialStub;

    public MainBinding(ConstraintLayout root, ConstraintLayout drawerMenuLayout, ImageView drawerMenuClose,
            DrawerLayout drawerLayout, MainLayoutBinding mainLayout, NavigationView navigationView,
            TextView drawerMenuAlbum, TextView drawerMenuConnectionGuide, TextView drawerMenuCoverSettings,
            TextView drawerMenuFaq, TextView drawerMenuManual, TextView drawerMenuStreaming, TextView drawerMenuTerms,
            ViewStub tutorialStub) {
        this.root = root;
        this.drawerMenuLayout = drawerMenuLayout;
        this.drawerMenuClose = drawerMenuClose;
        this.drawerLayout = drawerLayout;
        this.mainLayout = mainLayout;
        this.navigationView = navigationView;
        this.drawerMenuAlbum = drawerMenuAlbum;
        this.drawerMenuConnectionGuide = drawerMenuConnectionGuide;
        this.drawerMenuCoverSettings = drawerMenuCoverSettings;
        this.drawerMenuFaq = drawerMenuFaq;
        this.drawerMenuManual = drawerMenuManual;
        this.drawerMenuStreaming = drawerMenuStreaming;
        this.drawerMenuTerms = drawerMenuTerms;
        this.tutorialStub = tutorialStub;
    }
}
