// Stands in for the camera library's extra-cropping device quirk.
package androidx.camera.camera2.internal.compat.quirk;

public class ExtraCroppingQuirk {}
