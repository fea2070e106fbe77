// Stand-in for the Facebook Audience Network SDK: the error passed to onError.
package com.facebook.ads;

/**
 * Carries no error code or message, unlike the SDK's AdError.
 */
public class AdError {
}
