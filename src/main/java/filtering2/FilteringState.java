/*
 * Holds a snapshot of the filter UI: for each filter id, an editable action built from the
 * incoming FilteringInfo, plus the predicate that info carries. The constructor turns each
 * FilterInfo into a FilterAction, copying option labels, predicates and checked flags, and it
 * accepts only check-box filters. A CheckBoxAction folds its checked options into one predicate
 * through toPredicate. FilterUpdate pairs a filter id with a change, either a toggle of one option
 * or a reset.
 */
package filtering2;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.internal.measurement.MapSizing;
import com.allevan.interfacekit.filtering.FilterInfo;
import com.allevan.interfacekit.filtering.FilteringInfo;
import com.allevan.interfacekit.filtering.FilteringPredicate;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import runtime.Intrinsics;

/**
 * Represents the current state of filters, including their individual states
 * and the resulting combined predicate.
 */
public final class FilteringState {
    /**
     * Keyed by filter id. Entries are put into a LinkedHashMap in the source's entrySet order, so
     * iteration follows that order.
     */
    public final Map<String, FilterAction> filters;
    /**
     * Taken as-is from FilteringInfo.predicate, not derived from the filters, so it can differ
     * from what the actions' toPredicate would give.
     */
    public final FilteringPredicate predicate;

    public FilteringState(FilteringInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        Map<String, FilterInfo> infoFilters;
        Map checkedFilters = new LinkedHashMap<>(MapSizing.capacity((infoFilters = info.filters).size()));
        for (Map.Entry<String, FilterInfo> entry : infoFilters.entrySet()) {
            Object key = entry.getKey();
            FilterInfo value = entry.getValue();
            Intrinsics.checkNotNullParameter(value, "filterInfo");
            // Only check-box filters are supported. Any other FilterInfo kind aborts construction
            // with NoWhenBranchMatchedException, so no partly built state is returned.
            if (!(value instanceof FilterInfo.CheckBox)) {
                throw new NoWhenBranchMatchedException();
            }
            FilterInfo.CheckBox box = (FilterInfo.CheckBox) value;
            Iterable<FilterInfo.CheckBox.Option> boxOptions = (Iterable) box.options;
            // collectionSizeOrDefault uses the real size when the options form a Collection and 10
            // otherwise; it only presizes the list.
            ArrayList options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(boxOptions, 10));
            for (FilterInfo.CheckBox.Option option : boxOptions) {
                // Each option is copied into its own CheckBoxOption, so later changes to checked
                // touch the copy, not the FilterInfo option.
                options.add(new FilterAction.CheckBoxAction.CheckBoxOption(option));
            }
            FilterAction action = new FilterAction.CheckBoxAction(box.label, box.operator, options);
            // state is not a constructor parameter, so it is assigned after construction.
            // CheckBoxAction equality and hashing leave it out.
            action.state = box.state;
            checkedFilters.put(key, action);
        }
        FilteringPredicate infoPredicate = info.predicate;
        // Checked only after every filter has been converted, so a bad filter is reported before a
        // missing predicate.
        Intrinsics.checkNotNullParameter(infoPredicate, "predicate");
        this.predicate = infoPredicate;
        this.filters = checkedFilters;
    }

    public FilteringState() {
        throw null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilteringState)) {
            return false;
        }
        FilteringState filteringState = (FilteringState) other;
        if (!Intrinsics.areEqual(this.predicate, filteringState.predicate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filters, filteringState.filters)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the 31 multiplier over the same two fields that equals compares.
        return 31 * this.predicate.hashCode() + this.filters.hashCode();
    }

    @Override
    public String toString() {
        return "FilteringState(predicate=" + this.predicate + ", filters=" + this.filters + ")";
    }

    /**
     * state is a mutable int copied from the source box; no method of FilterAction or
     * CheckBoxAction reads it.
     */
    public abstract static class FilterAction {
        public static final Companion Companion = new Companion();
        public int state;

        /**
         * Combines the current selection of this filter into one predicate.
         *
         * @return the combined predicate, or null when nothing is selected.
         */
        public abstract FilteringPredicate toPredicate();

        public static final class Companion {
        }

        /**
         * A group of options joined by one operator. Options keep the order FilterInfo listed them
         * in, and that order sets the nesting in toPredicate.
         */
        public static final class CheckBoxAction extends FilterAction {
            public final FilteringPredicate.Operator operator;
            public final String label;
            public final List<CheckBoxOption> options;

            public CheckBoxAction(String label, FilteringPredicate.Operator operator, ArrayList options) {
                super();
                Intrinsics.checkNotNullParameter(label, "label");
                Intrinsics.checkNotNullParameter(operator, "operator");
                this.label = label;
                this.operator = operator;
                this.options = options;
            }

            @Override
            public final FilteringPredicate toPredicate() {
                // Collects checked options' predicates in list order. Option predicates are
                // non-null by construction, so only unchecked options are dropped.
                ArrayList<FilteringPredicate> checkedPredicates = new ArrayList<>();
                for (CheckBoxOption option : this.options) {
                    FilteringPredicate optionPredicate = null;
                    if (option.checked) {
                        optionPredicate = option.predicate;
                    }
                    if (optionPredicate != null) {
                        checkedPredicates.add(optionPredicate);
                    }
                }
                // Folds left. With p1, p2 and p3 checked and AND, result goes p1, then Logic(p1,
                // AND, p2), then Logic(Logic(p1, AND, p2), AND, p3). With no option checked it
                // returns null; with one, it returns that predicate unwrapped.
                FilteringPredicate result = null;
                for (FilteringPredicate checkedPredicate : checkedPredicates) {
                    if (result != null) {
                        result = new FilteringPredicate.Logic(result, this.operator, checkedPredicate);
                        continue;
                    }
                    result = checkedPredicate;
                }
                return result;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof CheckBoxAction)) {
                    return false;
                }
                CheckBoxAction checkBoxAction = (CheckBoxAction) other;
                if (!Intrinsics.areEqual(this.label, checkBoxAction.label)) {
                    return false;
                }
                if (this.operator != checkBoxAction.operator) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.options, checkBoxAction.options)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Combines label, operator and options by the 31 multiplier; state is left out, as
                // it is in equals.
                int labelHash = this.label.hashCode() * 31;
                int operatorHash = (this.operator.hashCode() + labelHash) * 31;
                return this.options.hashCode() + operatorHash;
            }

            @Override
            public String toString() {
                return "CheckBox(label=" + this.label + ", operator=" + this.operator + ", options=" + this.options + ")";
            }

            /**
             * Editable copy of one FilterInfo option: label and predicate are fixed, and checked
             * can change.
             */
            public static final class CheckBoxOption {
                public final String label;
                public final FilteringPredicate predicate;
                public boolean checked;

                /**
                 * Label and predicate are null-checked one by one, so a malformed option fails
                 * before any field is set.
                 */
                public CheckBoxOption(FilterInfo.CheckBox.Option option) {
                    Intrinsics.checkNotNullParameter(option, "option");
                    String optionLabel = option.label;
                    Intrinsics.checkNotNullParameter(optionLabel, "label");
                    FilteringPredicate optionPredicate = option.predicate;
                    Intrinsics.checkNotNullParameter(optionPredicate, "predicate");
                    this.label = optionLabel;
                    this.predicate = optionPredicate;
                    this.checked = option.checked;
                }

                @Override
                public boolean equals(Object other) {
                    // No identity shortcut: matching label, predicate and checked is enough, and
                    // null or any other type gives false.
                    if (other instanceof CheckBoxOption) {
                        CheckBoxOption checkBoxOption = (CheckBoxOption) other;
                        if (Intrinsics.areEqual(this.label, checkBoxOption.label)
                                && Intrinsics.areEqual(this.predicate, checkBoxOption.predicate)
                                && this.checked == checkBoxOption.checked) {
                            return true;
                        }
                    }
                    return false;
                }

                @Override
                public int hashCode() {
                    int labelHash = this.label.hashCode() * 31;
                    int predicateHash = (this.predicate.hashCode() + labelHash) * 31;
                    // Boolean.hashCode gives 1231 for true and 1237 for false, so changing checked
                    // changes the hash.
                    return Boolean.hashCode(this.checked) + predicateHash;
                }
            }
        }
    }

    /**
     * Names a filter by id and the change to apply to it; equality and hashing cover both fields.
     */
    public static final class FilterUpdate {
        public final String filterId;
        public final UpdateAction action;

        public FilterUpdate(String filterId, UpdateAction action) {
            Intrinsics.checkNotNullParameter(filterId, "filterId");
            Intrinsics.checkNotNullParameter(action, "action");
            this.filterId = filterId;
            this.action = action;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FilterUpdate)) {
                return false;
            }
            FilterUpdate filterUpdate = (FilterUpdate) other;
            if (!Intrinsics.areEqual(this.filterId, filterUpdate.filterId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.action, filterUpdate.action)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 31 * this.filterId.hashCode() + this.action.hashCode();
        }

        @Override
        public String toString() {
            return "Update(filterId=" + this.filterId + ", action=" + this.action + ")";
        }

        /**
         * The kinds of change a FilterUpdate can carry: toggling one specific option, or a reset.
         */
        public abstract static class UpdateAction {

            public static final class ToggleCheckBoxOption extends UpdateAction {
                /**
                 * Two toggles are equal only when their options match in label, predicate and
                 * checked flag, since equality is delegated to CheckBoxOption.
                 */
                public final FilteringState.FilterAction.CheckBoxAction.CheckBoxOption option;

                public ToggleCheckBoxOption(FilteringState.FilterAction.CheckBoxAction.CheckBoxOption option) {
                    super();
                    Intrinsics.checkNotNullParameter(option, "option");
                    this.option = option;
                }

                @Override
                public boolean equals(Object other) {
                    if (this == other) {
                        return true;
                    }
                    if (!(other instanceof ToggleCheckBoxOption)) {
                        return false;
                    }
                    ToggleCheckBoxOption toggle = (ToggleCheckBoxOption) other;
                    if (!Intrinsics.areEqual(this.option, toggle.option)) {
                        return false;
                    }
                    return true;
                }

                @Override
                public int hashCode() {
                    return this.option.hashCode();
                }

                @Override
                public String toString() {
                    return "ToggleCheckBoxOption(option=" + this.option + ")";
                }
            }

            public static final class ResetAction extends UpdateAction {
                /**
                 * Carries no data, so one shared instance serves for every reset. Equality falls
                 * back to Object identity.
                 */
                public static final ResetAction INSTANCE = new ResetAction();
            }
        }
    }
}
