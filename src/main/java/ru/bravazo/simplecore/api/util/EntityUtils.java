/*
 * Type-filtered entity lookups for a world. The range overloads turn an origin and range into a
 * box and hand it to the box overload, which queries world.func_72872_a, class-checks each result
 * and keeps those the predicate accepts. The player overloads only fix the type to EntityPlayer.
 * castOrNull and optionalCast apply the same class check to a single entity. The two predicates
 * are ready-made filters, but ENTITY_ITEM_VALIDATION changes the entities it rejects.
 */
package ru.bravazo.simplecore.api.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * Entities utils
 */
public class EntityUtils
{
    /**
     * Accepts only when field_70128_L is false and func_110143_aJ() is strictly above zero, so a
     * value of exactly 0 is rejected.
     */
    public static final Predicate<EntityLivingBase> ENTITY_ALIVE_VALIDATION = (entity) -> !entity.field_70128_L && entity.func_110143_aJ() > 0;

    /**
     * Not a pure test: a rejected item has func_70106_y called on it before false is returned, so
     * using it with findAllAt acts on every entry it filters out.
     */
    public static final Predicate<EntityItem> ENTITY_ITEM_VALIDATION = (entity) ->
    {
        // The null check on func_92059_d() comes before the read of field_77994_a, so a missing
        // stack is rejected without a NullPointerException; a size of zero or below is rejected
        // too.
        if (entity.field_70128_L || entity.func_92059_d() == null || entity.func_92059_d().field_77994_a <= 0)
        {
            entity.func_70106_y();
            return false;
        }
        return true;
    };

    /**
     * Попытка привести <code>Entity</code> к <code>entityClass</code>
     *
     * @return <code>Entity</code>, в случае успеха, иначе <code>null</code>
     */
    public static <T extends Entity> T castOrNull(Class<T> entityClass, Entity e)
    {
        // isInstance is false for null, so a null e yields null rather than an exception.
        return entityClass.isInstance(e) ? entityClass.cast(e) : null;
    }

    /**
     * Попытка привести <code>Entity</code> к <code>entityClass</code>.
     *
     * @return <code>Optional</code>
     * @see #castOrNull(Class, Entity)
     */
    public static <T extends Entity> Optional<T> optionalCast(Class<T> entityClass, Entity e)
    {
        return Optional.ofNullable(castOrNull(entityClass, e));
    }

    @ParametersAreNonnullByDefault
    public static <T extends Entity> List<T> findAllAt(World world, AxisAlignedBB aabb, Class<T> entityType, Predicate<T> predicate)
    {
        List<T> entities = new ArrayList<>();
        // Elements are iterated as Object and class-checked below rather than assumed, so an
        // element of another type is skipped instead of raising ClassCastException.
        @SuppressWarnings("unchecked") Iterator<Object> iterator = world.func_72872_a(entityType, aabb).iterator();

        while (iterator.hasNext())
        {
            Object candidate = iterator.next();

            if (entityType.isInstance(candidate))
            {
                T entity = entityType.cast(candidate);

                if (predicate.test(entity))
                {
                    entities.add(entity);
                }
            }
        }

        return entities;
    }

    @ParametersAreNonnullByDefault
    public static <T extends Entity> List<T> findAllAt(World world, int originX, int originY, int originZ, int range, Class<T> entityType, Predicate<T> predicate)
    {
        // Builds a cube reaching range blocks each way; origin (10, 64, 10) with range 5 spans (5,
        // 59, 5) to (15, 69, 15).
        AxisAlignedBB aabb = AxisAlignedBB.func_72330_a(originX - range, originY - range, originZ - range, originX + range, originY + range, originZ + range);

        return findAllAt(world, aabb, entityType, predicate);
    }

    @ParametersAreNonnullByDefault
    public static List<EntityPlayer> findAllPlayersAt(World world, AxisAlignedBB aabb, Predicate<EntityPlayer> predicate)
    {
        return findAllAt(world, aabb, EntityPlayer.class, predicate);
    }

    @ParametersAreNonnullByDefault
    public static List<EntityPlayer> findAllPlayersAt(World world, int originX, int originY, int originZ, int range, Predicate<EntityPlayer> predicate)
    {
        return findAllAt(world, originX, originY, originZ, range, EntityPlayer.class, predicate);
    }
}
