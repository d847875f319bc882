/*
 * Describes an operation's state as one of three State subclasses: in progress, success, or
 * failure with its cause. The shared SUCCESS and IN_PROGRESS instances cover the stateless cases,
 * while each Failure is built around its own Throwable.
 */
package app.work;

import androidx.annotation.NonNull;

public interface Operation {
    public static final State.Success SUCCESS = new State.Success();
    public static final State.InProgress IN_PROGRESS = new State.InProgress();

    public static abstract class State {

        public static final class InProgress extends State {
            @Override
            @NonNull
            public final String toString() {
                return "IN_PROGRESS";
            }
        }

        public static final class Success extends State {
            @Override
            @NonNull
            public final String toString() {
                return "SUCCESS";
            }
        }

        public static final class Failure extends State {
            public final Throwable cause;

            public Failure(@NonNull Throwable cause) {
                this.cause = cause;
            }

            @Override
            @NonNull
            public final String toString() {
                // The cause's message prints as null when the throwable has none.
                return "FAILURE (" + this.cause.getMessage() + ")";
            }
        }
    }
}
