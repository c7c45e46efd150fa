/*
 * Holds one of two configurations chosen by mode. Built by the first constructor (mode 0), it is a
 * lazy property delegate whose getValue builds a Dispatcher on the first call from the migrations
 * function, an optional corruption handler and the coroutine scope, then caches it. Built from a
 * ComponentContainer (mode 1), it keeps name, source, an HttpRequest around the container's
 * client, scope and lock; newContainer copies them back and toString prints them as a request.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.List;

public final class LazyDataStoreDelegate {
   /**
    * Written once under the lock and read outside it first; volatile makes the finished Dispatcher
    * visible to threads that skip the lock.
    */
   public volatile Object cachedValue;
   public final Object lock;
   public final String name;
   public final Object scope;
   public final Object source;
   public final Object migrations;
   public final int mode;

   /**
    * Only name is checked for null; the lock is a new object of its own.
    */
   public LazyDataStoreDelegate(String name, Dispatcher source, ObjectFunction migrations, CoroutineScope scope) {
      this.mode = 0;
      Intrinsics.checkNotNullParameter(name, "name");
      this.name = name;
      this.source = source;
      this.migrations = migrations;
      this.scope = scope;
      this.lock = new Object();
   }

   public LazyDataStoreDelegate(ComponentContainer builder) {
      this.mode = 1;
      this.source = (Trailers) builder.source;
      this.name = (String) builder.name;
      HttpClient client = (HttpClient) builder.client;
      this.migrations = new HttpRequest(client);
      this.scope = (CoroutineUtils) builder.scope;
      Object builderLock = builder.lock;
      // With no lock in the builder, the instance locks on itself; toString then shows the tag as
      // null.
      if(builderLock == null) {
         builderLock = this;
      }

      this.lock = builderLock;
   }

   // Creates the value on first access, guarded by the lock.
   public Dispatcher getValue(Object thisRef, Property property) {
      Context context = (Context) thisRef;
      Intrinsics.checkNotNullParameter(context, "thisRef");
      Intrinsics.checkNotNullParameter(property, "property");
      Dispatcher value = (Dispatcher)this.cachedValue;
      // Double-checked locking: the second check inside synchronized stops two threads that both
      // saw null from each building a Dispatcher.
      if(value == null) {
         synchronized(this.lock) {
            if((Dispatcher)this.cachedValue == null) {
               // thisRef must be a Context; the application context, not thisRef itself, is passed
               // to the migrations function and to the ListTask.
               Context applicationContext = context.getApplicationContext();
               CorruptionHandler corruptionHandler = (Dispatcher)this.source;
               ObjectFunction produceMigrations = (ObjectFunction)this.migrations;
               Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
               List migrationList = (List)produceMigrations.invoke(applicationContext);
               CoroutineScope coroutineScope = (CoroutineScope)this.scope;
               ListTask task = new ListTask(3, applicationContext, this);
               Intrinsics.checkNotNullParameter(migrationList, "migrations");
               Intrinsics.checkNotNullParameter(coroutineScope, "scope");
               SubmitTask submitTask = new SubmitTask(task, 1);
               // A null source falls back to a new AppServiceHub(7) as the corruption handler.
               CorruptionHandler handler = corruptionHandler == null ? new AppServiceHub(7) : corruptionHandler;
               List collected = AccessRepository.collect(new ListCollectorCoroutine(migrationList, null));
               SuspendLambdaBody body = new SuspendLambdaBody(submitTask, collected, handler, coroutineScope);
               this.cachedValue = new Dispatcher(body, 6);
            }

            value = (Dispatcher)this.cachedValue;
            Intrinsics.checkNotNull(value);
         }
      }

      return value;
   }

   public ComponentContainer newContainer() {
      ComponentContainer container = new ComponentContainer(false);
      container.source = (Trailers)this.source;
      container.name = this.name;
      container.scope = (CoroutineUtils)this.scope;
      container.lock = this.lock;
      // The client is recovered from the HttpRequest stored in migrations, so this expects an
      // instance from the second constructor.
      container.client = ((HttpRequest)this.migrations).getClient();
      return container;
   }

   @Override
   public String toString() {
      switch(this.mode) {
      case 1:
         StringBuilder builder = (new StringBuilder()).append("Request{method=").append(this.name).append(", url=").append((Trailers)this.source).append(", tag=");
         Object tag = this.lock;
         if(tag == this) {
            tag = null;
         }

         return builder.append(tag).append('}').toString();
      default:
         return super.toString();
      }
   }
}
