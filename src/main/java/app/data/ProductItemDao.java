package app.data;

import androidx.lifecycle.LiveData;

import paging.LazyCoroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import tech.gartaro.medinc.localedb.entity.ProductItemEntity;

/**
 * Write methods take a Continuation and return Object, following the Kotlin suspend convention.
 * Each page method builds its paging source from the given string.
 */
public interface ProductItemDao {

    Object insert(ProductItemEntity product, Continuation<? super Unit> continuation);

    Object update(ProductItemEntity product, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    LazyCoroutine<Integer, ProductItemEntity> pageByGenericName(String tokened);

    LazyCoroutine<Integer, ProductItemEntity> pageAll(String tokened);

    LazyCoroutine<Integer, ProductItemEntity> pageByBrandName(String tokened);

    LazyCoroutine<Integer, ProductItemEntity> pageByManufacturer(String tokened);

    LazyCoroutine<Integer, ProductItemEntity> pageByDosageType(String tokened);

    LazyCoroutine<Integer, ProductItemEntity> pageByStrengthSize(String tokened);

    LazyCoroutine<Integer, ProductItemEntity> pageByTherapeuticClass(String tokened);

    /**
     * The row is delivered through LiveData rather than returned directly.
     */
    LiveData<ProductItemEntity> findById(int id);
}
