package age.fingerprint.thumb.test.detector.scanner.meter.pressure.checker.prank;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public final static boolean DEBUG = false;
}
