/*
 * Represents an operation's state as Initial, Pending, Error or a Success carrying a count, each
 * parcelled by hand. The three singletons write one int, and their creators read and drop it
 * before returning the shared instance. Success writes only its count. merge combines two outcomes
 * by a fixed priority.
 */
package app.files

import android.os.Parcel
import android.os.Parcelable

/**
 * A class which describes different outcomes (success, error, ...).
 */
sealed class Outcome : Parcelable {

  object Initial : Outcome() {
    @JvmField
    val CREATOR: Parcelable.Creator<Initial> =
      object : Parcelable.Creator<Initial> {
        override fun createFromParcel(parcel: Parcel): Initial {
          // Consumes the int written by writeToParcel so the parcel's read position stays aligned.
          parcel.readInt()
          return Initial
        }

        override fun newArray(size: Int): Array<Initial?> {
          return arrayOfNulls(size)
        }
      }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }
  }

  object Pending : Outcome() {
    @JvmField
    val CREATOR: Parcelable.Creator<Pending> =
      object : Parcelable.Creator<Pending> {
        override fun createFromParcel(parcel: Parcel): Pending {
          parcel.readInt()
          return Pending
        }

        override fun newArray(size: Int): Array<Pending?> {
          return arrayOfNulls(size)
        }
      }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }
  }

  object Error : Outcome() {
    @JvmField
    val CREATOR: Parcelable.Creator<Error> =
      object : Parcelable.Creator<Error> {
        override fun createFromParcel(parcel: Parcel): Error {
          parcel.readInt()
          return Error
        }

        override fun newArray(size: Int): Array<Error?> {
          return arrayOfNulls(size)
        }
      }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }
  }

  data class Success(
      val count: Int
  ) : Outcome() {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Success> =
        object : Parcelable.Creator<Success> {
          override fun createFromParcel(parcel: Parcel): Success {
            // Reads back the single int that writeToParcel wrote.
            return Success(parcel.readInt())
          }

          override fun newArray(size: Int): Array<Success?> {
            return arrayOfNulls(size)
          }
        }
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(count)
    }
  }

  /**
   * Initial is the identity; otherwise Error beats Pending, which beats Success, and two successes
   * add their counts. For example, Success(2) with Success(3) gives Success(5), while Pending with
   * Success(3) gives Pending.
   */
  fun merge(other: Outcome): Outcome {
    return when {
      this is Initial -> other
      other is Initial -> this
      this is Error -> Error
      other is Error -> Error
      this is Pending -> Pending
      other is Pending -> Pending
      // Int addition wraps on overflow.
      this is Success && other is Success -> Success(this.count + other.count)
      else -> Initial
    }
  }

}
