package compat;

import androidx.appcompat.app.AppCompatActivity;

import fragments.FragmentRegistry;

/** An AppCompatActivity that hands out its fragment manager as a FragmentRegistry. */
public class CompatActivity extends AppCompatActivity {
    public FragmentRegistry getFragmentRegistry() {
        return new FragmentRegistry(getSupportFragmentManager());
    }
}
