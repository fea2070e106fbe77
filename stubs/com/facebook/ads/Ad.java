// Stand-in for the Facebook Audience Network SDK: any ad object.
package com.facebook.ads;

public interface Ad {
}
