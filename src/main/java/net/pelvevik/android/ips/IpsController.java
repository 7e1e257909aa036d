/*
 * Runs one positioning session and caches the configuration payloads between sessions.
 * getDescription stops any earlier session, then builds the native SignalSampler, the
 * SignalProcessor, an ObservationStore, a BleScanner and a SensorTracker. It also registers two
 * callbacks with the manager's lifecycle. apply stores each payload and pushes it into whatever
 * components are live, so the next start reapplies it. stop tears down the scanner, sensors and
 * native handle but keeps the processor and store. Because of that, flush and getSnapshot still
 * read the last session after stop.
 */
package net.pelvevik.android.ips;

import android.content.Context;
import android.hardware.SensorManager;
import android.util.Log;

import common.Logger;

import app.scanning.service.TrackingManager;

import app.positioning.BleScanner;
import app.positioning.MotionWatchdog;
import positioning.NativeInitException;
import app.positioning.SensorTracker;

import events.MotionRegistration;
import sensing.SensorEventType;

import util.Clock;
import util.ObservationStore;

import tracking.GeoCoordinateBatch;
import tracking.ProfileSnapshot;
import tracking.RecordBatch;
import tracking.RecordingSummary;
import tracking.TrackingPayload;
import tracking.TrackingRecorder;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class IpsController implements TrackingRecorder {

  public SensorTracker sensorListener;
  public final ExecutorService executor = Executors.newSingleThreadExecutor();

  public ProfileSnapshot config;
  public SignalProcessor signalProcessor;
  public SignalSampler signalSampler;
  public GeoCoordinateBatch modelData;
  public RecordBatch beaconData;
  public BleScanner scanner;
  public ObservationStore sessionStore;
  public TrackingManager listener;

  @Override
  public void flush() {
    // Both fields are set only by getDescription, so this does nothing before the first start.
    // Empty collections are not passed to the repository.
    if (listener != null && sessionStore != null) {
      ArrayList points = new ArrayList<>(((Map) sessionStore.points).values());
      if (!points.isEmpty()) {
        listener.repository.savePoints(points);
      }
      ArrayList segments = sessionStore.segments();
      if (!segments.isEmpty()) {
        listener.repository.saveSegments(segments);
      }
    }
  }

  @Override
  public String getDescription(Context ctx, core.Clock active_clock, TrackingManager tracking_manager) {
    this.listener = tracking_manager;
    // Stopping first releases the previous scanner, sensor listener and native handle when start
    // is called twice.
    stop();

    try {
      // The threshold comes from the cached profile's ratio. With no profile it is null, and
      // SignalSampler then falls back to -40.0.
      signalSampler = new SignalSampler(active_clock, config != null ? config.ratio : null);
    } catch (NativeInitException e) {
      Log.e (Logger.decode(""), SignalProcessor.xorDecode(""));
      // On native failure, a non-null decoded string is returned and no scanner or sensors are
      // created. listener is already set at this point.
      return Logger.decode("");
    }
    // modelData may still be null here, and loadModels ignores null.
    signalProcessor = new SignalProcessor (
            tracking_manager,
            signalSampler,
            modelData);

    sessionStore = new ObservationStore(active_clock);

    // This reapplies a beacon list that arrived through apply before the session started.
    if (beaconData != null)
      signalSampler.updateBeacons(beaconData);

    signalProcessor.logMessage (SignalProcessor.xorDecode(""));
    scanner = new BleScanner (ctx, active_clock, sessionStore, tracking_manager.lifecycle, signalProcessor);

    // Filters are built before startScanning so the first scan already uses the cached profile.
    if (config != null)
      scanner.buildFilters (config);

    scanner.startScanning();
    SensorManager sensorManager = (SensorManager) ctx.getSystemService(Logger.decode(""));

    sensorListener = new SensorTracker(sensorManager, active_clock, tracking_manager.lifecycle, signalProcessor);
    sensorListener.startSensors();

    MotionWatchdog cb_wrapper = new MotionWatchdog(this);

    String motionKey = Logger.decode("");
    // Two registrations are made for every SensorEventType, each under its own decoded key: a
    // MotionWatchdog and a Clock(this, 3).
    tracking_manager.lifecycle.a.put(motionKey, new MotionRegistration(motionKey, SensorEventType.all(), cb_wrapper));
    String clockKey = SignalProcessor.xorDecode("");
    tracking_manager.lifecycle.a.put(clockKey, new MotionRegistration(clockKey, SensorEventType.all(), new Clock(this, 3)));
    // null signals a successful start.
    return null;
  }

  @Override
  public void apply(TrackingPayload evt, boolean restart_ble) {
    // Store event so it is applied again on the next start
    if (evt instanceof RecordBatch) {
      // The payload is cached even when no session is running. The live sampler is updated only if
      // one exists.
      beaconData = (RecordBatch) evt;
      if (signalSampler != null)
        signalSampler.updateBeacons((RecordBatch) evt);
    } else if (evt instanceof ProfileSnapshot) {
      config = (ProfileSnapshot) evt;
      if (scanner != null) {
        scanner.buildFilters((ProfileSnapshot) evt);
        // The scan is restarted only when restart_ble is true. Otherwise the new filters are built
        // but the current scan keeps running.
        if (restart_ble) {
          scanner.stopScanning();
          scanner.startScanning();
        }
      }
      if (signalProcessor != null) {
        // Debug output stays on unless the new profile's isActive is explicitly false. config has
        // already been replaced here, so this reads the new snapshot.
        signalProcessor.debugEnabled = config.isActive == null || config.isActive;
      }
    } else if (evt instanceof GeoCoordinateBatch) {
      modelData = (GeoCoordinateBatch) evt;
      if (signalProcessor != null) {
        signalProcessor.loadModels((GeoCoordinateBatch) evt);
      }
    }
  }

    @Override
    public void pause() {
      // This retries only after a failed scan start. The flag is cleared first, so each failure
      // causes one restart unless the restart fails again.
      if (scanner != null && scanner.scanStartFailed) {
        scanner.scanStartFailed = false;
        scanner.stopScanning();
        scanner.startScanning();
      }
    }

    @Override
  public void stop() {
    if (signalProcessor != null) {
      // The stop message is logged while the processor still has its host. The processor itself is
      // kept.
      signalProcessor.logMessage (SignalProcessor.xorDecode(""));
    }
    if (scanner != null) {
      scanner.stopScanning();
      scanner = null;
    }
    if (sensorListener != null) {
      sensorListener.sensorManager.unregisterListener(sensorListener.sensorListener);
      sensorListener = null;
    }
    if (signalSampler != null) {
      // The native g call receives the sampler's handle, and then the sampler is dropped. The next
      // start creates a fresh native instance.
      signalSampler.wrapper.g(signalSampler.wrapper.handle);
      signalSampler = null;
    }
  }

  @Override
  public RecordingSummary getSnapshot() {
    // Before the first start this returns a summary with default field values.
    RecordingSummary s = new RecordingSummary();
    if (sessionStore != null) {
      s.points = new ArrayList<>(((Map) sessionStore.points).values());
      s.segments = sessionStore.segments();
      s.durationMillis = sessionStore.durationMs;
    }
    return s;
  }

  public String getTag ()
  {
    return SignalProcessor.xorDecode ("");
  }
}
