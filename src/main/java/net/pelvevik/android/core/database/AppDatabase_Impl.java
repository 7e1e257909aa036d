/*
 * Concrete database that builds each DAO lazily, once per accessor, and overrides the base-class
 * hooks. g builds the open helper from a configuration. f builds an x0.h_2 over this database. h
 * lists three ProfileRules, i returns an empty set, and j maps each DAO interface to an empty
 * list. The DAO fields are volatile and are written only inside synchronized(this), so every
 * caller of a given accessor shares one instance.
 */
package net.pelvevik.android.core.database;

import android.content.Context;

import app.scanning.service.CognitoSignIn;

import storage.BeaconDao;
import app.cache.schema.DatabaseOpenCallback;
import storage.EntryDaoImpl;
import app.cache.schema.EntryStore;
import storage.MarkerDao;
import app.cache.schema.ProfileRules;
import storage.SessionDao;
import storage.TrackDaoImpl;

import tracking.ScanResult2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import x0.o;

public final class AppDatabase_Impl extends AppDatabase {
   /**
    * Each DAO implementation class backs two accessors. TrackDaoImpl is built with 0 for beacons
    * and 1 for sessions, and EntryDaoImpl with 0 for positions and 1 for markers.
    */
   public volatile TrackDaoImpl beaconDao;
   public volatile EntryDaoImpl markerDao;
   public volatile EntryDaoImpl positionDao;
   public volatile TrackDaoImpl sessionDao;

   @Override
   public final EntryStore getPositionDao() {
      // This is double-checked locking, and the other three getters repeat it. The unlocked read
      // returns an existing instance without taking the lock. The second check inside the lock
      // stops two threads that both saw null from each building an instance. The volatile field
      // makes the fully constructed object visible to the unlocked read.
      if (this.positionDao != null) {
         return this.positionDao;
      } else {
         synchronized(this) {
            if (this.positionDao == null) {
               this.positionDao = new EntryDaoImpl(this, 0);
            }

            return this.positionDao;
         }
      }
   }

   @Override
   public final BeaconDao getBeaconDao() {
      if (this.beaconDao != null) {
         return this.beaconDao;
      } else {
         synchronized(this) {
            if (this.beaconDao == null) {
               this.beaconDao = new TrackDaoImpl(this, 0);
            }

            return this.beaconDao;
         }
      }
   }

   @Override
   public final SessionDao getSessionDao() {
      if (this.sessionDao != null) {
         return this.sessionDao;
      } else {
         synchronized(this) {
            if (this.sessionDao == null) {
               this.sessionDao = new TrackDaoImpl(this, 1);
            }

            return this.sessionDao;
         }
      }
   }

   @Override
   public final MarkerDao getMarkerDao() {
      if (this.markerDao != null) {
         return this.markerDao;
      } else {
         synchronized(this) {
            if (this.markerDao == null) {
               this.markerDao = new EntryDaoImpl(this, 1);
            }

            return this.markerDao;
         }
      }
   }

   @Override
   public final c1.d_2 g(x0.d_2 configuration) {
      // The open helper pairs a DatabaseOpenCallback bound to this database with two decoded
      // strings.
      o openHelper = new o(configuration, new DatabaseOpenCallback(this), ScanResult2.decode(""), CognitoSignIn.xorDecode(""));
      Context context = configuration.b;
      // A null context is rejected before the factory in configuration.a is asked for anything.
      if (context == null) {
         throw new IllegalArgumentException("");
      }
      c1.d_2.b_2 helperConfig = new c1.d_2.b_2(context, configuration.c, openHelper, false);
      return configuration.a.a(helperConfig);
   }

   @Override
   public final x0.h_2 f() {
      // The two maps are empty, and the four strings alternate between the two decoders.
      return new x0.h_2(this, new HashMap(0), new HashMap(0), ScanResult2.decode(""), CognitoSignIn.xorDecode(""), ScanResult2.decode(""), CognitoSignIn.xorDecode(""));
   }

   @Override
   public final List h() {
      // The order is fixed as 1, 2, 0, not numeric.
      return Arrays.asList(new y0.b_2[]{new ProfileRules(1), new ProfileRules(2), new ProfileRules(0)});
   }

   @Override
   public final Set<Class<? extends y0.a_2>> i() {
      // A new empty set is returned on every call.
      return new HashSet<>();
   }

   @Override
   public final Map<Class<?>, List<Class<?>>> j() {
      // There is one entry per DAO interface, each with an empty list, so the map always holds
      // exactly four keys.
      HashMap map = new HashMap();
      map.put(EntryStore.class, Collections.emptyList());
      map.put(BeaconDao.class, Collections.emptyList());
      map.put(SessionDao.class, Collections.emptyList());
      map.put(MarkerDao.class, Collections.emptyList());
      return map;
   }
}
