/*
 * Two states for a ticket list: Error, which holds a throwable, and Success, which holds the
 * tickets. Each has value-based equals, hashCode and toString, so states with equal contents
 * compare equal.
 */
package ticketing;

import com.allevan.ticketing.models.Ticket;

import java.util.List;

import runtime.Intrinsics;

public abstract class TicketsState {

    public static final class Error extends TicketsState {
        /**
         * Throwable does not override equals, so unless a subclass does, two Error states are
         * equal only when they hold the same throwable object.
         */
        public final Throwable throwable;

        public Error(Throwable th) {
            this.throwable = th;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.throwable, ((Error) obj).throwable)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.throwable.hashCode();
        }

        @Override
        public final String toString() {
            return "Error(throwable=" + this.throwable + ")";
        }
    }

    public static final class Success extends TicketsState {
        /**
         * May be null: the view model's first state is Success(null). For that state hashCode
         * returns 0 and toString prints "Success(tickets=null)".
         */
        public final List<Ticket> tickets;

        public Success(List<Ticket> list) {
            this.tickets = list;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tickets, ((Success) obj).tickets)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            List<Ticket> list = this.tickets;
            if (list == null) {
                return 0;
            }
            return list.hashCode();
        }

        @Override
        public final String toString() {
            return "Success(tickets=" + this.tickets + ")";
        }
    }
}
