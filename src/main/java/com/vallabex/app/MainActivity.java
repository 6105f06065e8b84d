/*
 * Activity that adds nothing to Capacitor's BridgeActivity, so it inherits all its behavior
 * unchanged.
 */
package com.vallabex.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
