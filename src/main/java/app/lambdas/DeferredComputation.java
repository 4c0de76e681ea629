/*
 * Defers one of three computations until invoke, and each constructor fixes which one runs. The
 * three are: picking a banner by index and handing it to a callback, deriving a positive count
 * from the current exchange state, and building a fixed number of named object descriptors. All
 * kinds share the owner and source fields, so their meaning changes with kind.
 */
package app.lambdas;

import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.h0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import banner.info.BannerList;

import app.lifecycle.observers.ExchangeComponent;

import permissions.Permission;

import kotlin.Unit;

import java.util.List;

import serialization.Descriptor;
import serialization.DescriptorBuilders;
import serialization.ElementKind;

import serializers.GeneratedDescriptor;

public final class DeferredComputation implements Function0 {
    public final int kind;
    public final int index;
    public final Object owner;
    public final Object source;

    public DeferredComputation(int index, String owner, GeneratedDescriptor source) {
        this.kind = 2;
        this.index = index;
        this.owner = owner;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Throws IndexOutOfBoundsException when index is past the end of the banner list.
                Object obj = ((List) ((BannerList) this.source).banners).get(this.index);
                ((Function1) this.owner).invoke(obj);
                return Unit.INSTANCE;
            case 1:
                Permission exchangeType = ((ExchangeComponent.ExchangeState) ((h0_2) this.source).getValue()).exchangeType;
                Permission permission = Permission.CALLS;
                f0_2 counter = (f0_2) this.owner;
                int index = this.index;
                int result;
                // Only the CALLS permission scales n() by index. With n() of 3 and index 2 the
                // result is 6, and 3 for any other permission. An n() of 0 gives 0, so index 2 is
                // returned.
                if (exchangeType == permission) {
                    result = counter.n() * index;
                } else {
                    result = counter.n();
                }
                // fall back to the index when the computed value is not positive
                return result > 0 ? result : index;
            default:
                int count = this.index;
                Descriptor[] descriptors = new Descriptor[count];
                for (int i = 0; i < count; i++) {
                    // For owner "Status", names ["On", "Off"] and index 2, this yields descriptors
                    // named Status.On and Status.Off. names must hold at least index entries, or
                    // an ArrayIndexOutOfBoundsException is thrown.
                    descriptors[i] = DescriptorBuilders.build(((String) this.owner) + "." + ((GeneratedDescriptor) this.source).names[i], ElementKind.ObjectKind.INSTANCE, new Descriptor[0]);
                }
                return descriptors;
        }
    }

    public DeferredComputation(f0_2 owner, int index, h0_2 source) {
        this.kind = 1;
        this.owner = owner;
        this.index = index;
        this.source = source;
    }

    public DeferredComputation(Function1 function1, BannerList bannerList, int index) {
        this.kind = 0;
        this.owner = function1;
        this.source = bannerList;
        this.index = index;
    }
}
