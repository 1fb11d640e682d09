/*
 * Two small suspend lambdas share this class, chosen by kind: kind 0 turns a nullable selected
 * category id plus a category list into the id to use, and kind 1 pairs an item list with a
 * selection set. invoke copies its arguments into a fresh instance's list and value fields and
 * runs invokeSuspend at once. Neither branch suspends, so the value returned is the final answer.
 */
package app.livetv;

import com.selvabex.saas.data.db.entities.LiveCategoryEntity;

import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class CategoryIdLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public List list;
   public Object value;
   /**
    * Fixed at construction and copied into every instance invoke creates, so each call stays on
    * the same branch.
    */
   public final int kind;

   public CategoryIdLambda(int arity, Continuation completion, int kind) {
      super(arity, completion);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      switch(this.kind) {
      case 0: {
         Long selectedId = (Long)first;
         List categories = (List)second;
         Continuation completion = (Continuation)third;
         CategoryIdLambda lambda = new CategoryIdLambda(3, completion, 0);
         lambda.value = selectedId;
         lambda.list = categories;
         return lambda.invokeSuspend(Unit.INSTANCE);
      }
      default: {
         List items = (List)first;
         Set selected = (Set)second;
         Continuation completion = (Continuation)third;
         CategoryIdLambda lambda = new CategoryIdLambda(3, completion, 1);
         lambda.list = items;
         lambda.value = selected;
         return lambda.invokeSuspend(Unit.INSTANCE);
      }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch(this.kind) {
      case 0: {
         // Rethrows only when the incoming result is a failure; invoke always passes Unit, so this
         // never throws on that path.
         ResultKt.throwOnFailure(result);
         Long selectedId = (Long)this.value;
         List categories = this.list;
         // without a selection, fall back to the first category's id
         if(selectedId == null) {
            LiveCategoryEntity first = (LiveCategoryEntity)CollectionsKt.firstOrNull(categories);
            if(first != null) {
               String id = first.getId();
               if(id != null) {
                  // A non-numeric id yields null rather than an exception, e.g. "42" gives 42 and
                  // "abc" gives null.
                  return StringsKt.toLongOrNull(id);
               }
            }

            // Reached for an empty list or for a first category with a null id; the result is then
            // null.
            selectedId = null;
         }

         return selectedId;
      }
      default: {
         ResultKt.throwOnFailure(result);
         List items = this.list;
         Set selected = (Set)this.value;
         return new Pair(items, selected);
      }
      }
   }
}
