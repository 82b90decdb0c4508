// Stand-in for the ad network adapter class (its name keys the network extras).
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
