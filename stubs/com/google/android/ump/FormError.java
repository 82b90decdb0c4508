// Stand-in for a consent form error.
package com.google.android.ump;

public class FormError {
}
