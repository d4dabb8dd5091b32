/*
 * Base Parcelable that carries an optional parent state through a parcel: writeToParcel writes it
 * and the Parcel constructor reads it back from the same position. Inside the object, absence is
 * null, while EMPTY_STATE marks it outside. So a state built with the no-argument constructor
 * writes null and reads back holding EMPTY_STATE.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import I1.a_2;

import m0.m_2;

public abstract class AbstractSavedState implements Parcelable
{
    /**
     * Compared by identity in the Parcelable constructor, so it has to remain this one shared
     * instance.
     */
    public static final a_2 EMPTY_STATE;
    public static final Parcelable.Creator<AbstractSavedState> CREATOR;
    public final Parcelable superState;
    
    static {
        EMPTY_STATE = new a_2();
        CREATOR = new m_2(1);
    }
    
    public AbstractSavedState() {
        this.superState = null;
    }
    
    public final int describeContents() {
        return 0;
    }
    
    /**
     * superState must stay the first value written, since the Parcel constructor reads it first.
     */
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeParcelable(this.superState, n);
    }
    
    public AbstractSavedState(final Parcel parcel, final ClassLoader classLoader) {
        final Parcelable superState = parcel.readParcelable(classLoader);
        // A missing super state is stored as the shared empty marker
        Parcelable superState2;
        if (superState == null) {
            superState2 = AbstractSavedState.EMPTY_STATE;
        }
        else {
            superState2 = superState;
        }
        this.superState = superState2;
    }
    
    public AbstractSavedState(final Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        // The empty marker stands for "no super state"
        Parcelable superState2;
        if (superState == AbstractSavedState.EMPTY_STATE) {
            superState2 = null;
        }
        else {
            superState2 = superState;
        }
        this.superState = superState2;
    }
}
