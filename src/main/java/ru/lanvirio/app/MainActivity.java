/*
 * Android activity with no code of its own; all behavior comes from Capacitor's BridgeActivity.
 */
package ru.lanvirio.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
