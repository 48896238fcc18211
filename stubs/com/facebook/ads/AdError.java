// Stand-in for Facebook Audience Network's AdError: what a failed ad reports (nothing here reads it).
package com.facebook.ads;

public class AdError {
}
