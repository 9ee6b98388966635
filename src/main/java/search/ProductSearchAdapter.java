/*
 * Supplies product suggestions for a search input. The full product list is kept as a snapshot.
 * The filter scans that snapshot on a background thread for names or barcodes that contain the
 * typed text, ignoring case, and keeps at most 50 matches. publishResults then replaces the
 * adapter's contents and filteredItems on the UI thread. getView binds rows from filteredItems and
 * tags each row view with its product, so a click handler can read the product back. resetItems
 * swaps in a new catalog and empties the shown rows until the next filter result is published.
 */
package search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.ProductIndexEntity;

import java.util.ArrayList;

public class ProductSearchAdapter extends ArrayAdapter<ProductIndexEntity> {
    private ArrayList<ProductIndexEntity> items;
    /**
     * Snapshot the filter searches. It is a copy, so the clear() and add() calls in
     * publishResults, which change the adapter's own backing list, never shrink the searchable
     * catalog.
     */
    private ArrayList<ProductIndexEntity> allItems;
    /**
     * Rows that getView binds. Replaced only when a filter pass finds at least one match.
     */
    private ArrayList<ProductIndexEntity> filteredItems;
    private int itemLayoutRes;

    ProductSearchAdapter(Context context, int resId, ArrayList<ProductIndexEntity> list) {
        super(context, resId, list);

        items = list;
        this.allItems = (ArrayList<ProductIndexEntity>) list.clone();
        this.filteredItems = new ArrayList<>();
        itemLayoutRes = resId;
    }

    void resetItems(ArrayList<ProductIndexEntity> list) {
        items = list;
        this.allItems = (ArrayList<ProductIndexEntity>) list.clone();
        // Emptied so no rows from the previous catalog are bound until the next filter result is
        // published.
        this.filteredItems = new ArrayList<>();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private final Filter filter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            // The product name is the text put back into the input when a suggestion is chosen.
            return ((ProductIndexEntity) resultValue).getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                // Matches are collected in a new list here; getView keeps reading the published
                // one until publishResults swaps it in on the UI thread.
                ArrayList<ProductIndexEntity> matches = new ArrayList<>();
                constraint = constraint.toString().toLowerCase();
                for (ProductIndexEntity product : allItems) {
                    String name = product.getName();
                    name = name != null ? name.toLowerCase() : "";
                    String barCode = product.getBarcode();
                    barCode = barCode != null ? barCode.toLowerCase() : "";
                    if (name.contains(constraint) || barCode.contains(constraint)) {
                        matches.add(product);
                    }
                    // Checked after each product, so the scan stops as soon as the 50th match is
                    // added. For example, if "ab" matches 300 products, only the first 50 in
                    // catalog order are kept.
                    if (matches.size() >= 50) {
                        break;
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = matches;
                filterResults.count = matches.size();
                return filterResults;
            } else {
                // A null constraint gives empty results with count 0, which publishResults
                // ignores.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<ProductIndexEntity> pdaList = (ArrayList<ProductIndexEntity>) results.values;
            // Zero matches leave the previous suggestions and filteredItems in place rather than
            // clearing them.
            if (results.count > 0) {
                filteredItems = pdaList;
                clear();
                for (ProductIndexEntity others : pdaList) {
                    add(others);
                }
                notifyDataSetChanged();
            }
        }
    };

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), itemLayoutRes, null);
        }

        // Positions past the end of filteredItems get the view back with no new text or tag.
        if (filteredItems.size() > position) {
            ProductIndexEntity product = filteredItems.get(position);
            if (product != null) {
                TextView titleView = convertView.findViewById(R.id.titleTV);
                TextView barcodeView = convertView.findViewById(R.id.barcodeTV);
                if (titleView != null)
                    titleView.setText(product.getName());
                if (barcodeView != null)
                    barcodeView.setText(product.getBarcode());
            }
            // The fragment's item-click listener reads this tag to know which product was chosen.
            convertView.setTag(product);
        }

        return convertView;
    }
}
