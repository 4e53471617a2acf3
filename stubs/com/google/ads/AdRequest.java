// Stand-in for the ad SDK's request: ad services are not rebuilt here, so it carries nothing.
package com.google.ads;

public class AdRequest {
}
