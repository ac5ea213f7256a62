/*
 * Declares the notification store: insert and deleteAll are suspend-style calls taking a
 * Continuation, while getNotifications returns an observable LiveData list.
 */
package app.data;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import tech.gartaro.medinc.localedb.entity.NotificationEntity;

public interface NotificationDao {

    Object insert(NotificationEntity notificationEntity, Continuation<? super Unit> continuation);

    LiveData<List<NotificationEntity>> getNotifications();

    Object deleteAll(Continuation<? super Unit> continuation);

}
