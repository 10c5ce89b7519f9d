/*
 * Declares an empty class with no state and no methods.
 */
package com.startapp.base;

public class StartappSplashAd {

}
