/*
 * Keeps one of three backends in two untyped fields whose meaning depends on the constructor used.
 * Built with a Context, it looks up string resources by name. Built with a TypeFunction, resolve
 * builds serializers on demand and caches one per Java class. The third constructor stores a
 * provider and a CachedResourceLoader. Each method casts the fields to the types its own
 * constructor stored, so calling it on another kind of instance throws ClassCastException.
 */
package app.cache2;

import app.parcel.ParcelChecks;

import android.content.Context;
import android.content.res.Resources;

import java.util.concurrent.ConcurrentHashMap;

import serialcache.Holder;
import serialcache.Provider;

import koin5.TypeFunction;

import androidx.datastore.core.Serializer;

import typeinfo.TypeMapping;

import parsing.ResourceParser;

import app.showcase.util.ExchangeValueMapper;

public final class StringResourceProvider implements Provider {

  public final Object resources;

  public final Object packageName;

  public StringResourceProvider(app.format.Provider provider, app.format.Loader loader, ResourceParser parser) {
    CachedResourceLoader<DualIndex> resourceLoader = new CachedResourceLoader<>(loader, parser, new DualIndex());

    resources = provider;

    packageName = resourceLoader;
  }

  public StringResourceProvider(TypeFunction provider) {
    resources = provider;

    packageName = new ConcurrentHashMap();
  }

  public StringResourceProvider(Context context) {
    ParcelChecks.checkNotNull(context);

    Resources resources = context.getResources();

    this.resources = resources;

    // Stores the name of the package that owns the fixed resource id, so getIdentifier later
    // searches that package.
    packageName = resources.getResourcePackageName(2132017437);
  }

  public String getStringByName(String resName) {
    Resources res = (Resources) resources;
    int id = res.getIdentifier(resName, "string", (String) packageName);
    // getIdentifier returns 0 for an unknown name, and that case returns null instead of calling
    // getString.
    return id == 0 ? null : res.getString(id);
  }

  @Override
  public Serializer resolve(TypeMapping type) {
    ConcurrentHashMap cache = (ConcurrentHashMap) this.packageName;
    Class javaClass = ExchangeValueMapper.javaClassOf(type);
    Object existing = cache.get(javaClass);
    Object entry;
    if (existing == null) {
      Serializer serializer = (Serializer) ((TypeFunction) this.resources).invoke(type);
      Holder created = new Holder(serializer);
      // If two threads both miss, both invoke the function, but putIfAbsent keeps only the first
      // holder and both threads return its value.
      existing = cache.putIfAbsent(javaClass, created);
      entry = existing == null ? created : existing;
    } else {
      entry = existing;
    }

    return ((Holder) entry).value;
  }
}
