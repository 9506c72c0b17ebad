/*
 * Binds a list of EmiRow objects to a RecyclerView. onCreateViewHolder inflates item_emi_detail
 * and caches its four text views in a RowHolder, and onBindViewHolder fills them from the row at
 * that position. The list is held by reference, so the caller must notify the adapter after
 * changing it.
 */
package app.emi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.emigstcalculator.R;

import app.emi.model.EmiRow;

import java.util.ArrayList;

/**
 * One table row per month: month, principal, interest and remaining balance.
 */
public class EmiDetailAdapter extends RecyclerView.Adapter<EmiDetailAdapter.RowHolder> {

    public final Context context;
    public final ArrayList<EmiRow> emiRows;

    public EmiDetailAdapter(Context context, ArrayList<EmiRow> emiRows) {
        this.context = context;
        // The list is not copied. getItemCount reads its current size on every call.
        this.emiRows = emiRows;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false leaves adding the row view to RecyclerView, as the adapter contract
        // requires.
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.item_emi_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        EmiRow row = emiRows.get(position);
        holder.monthText.setText(String.valueOf(row.month));
        // Money columns use two decimals in the default locale. The month shows as a plain
        // integer.
        holder.principalText.setText(String.format("%.02f", row.principal));
        holder.interestText.setText(String.format("%.02f", row.interest));
        holder.balanceText.setText(String.format("%.02f", row.remainingBalance));
    }

    @Override
    public int getItemCount() {
        return emiRows.size();
    }

    /**
     * Static, so holders keep no reference to the adapter. The view lookups run once per inflated
     * row rather than on every bind.
     */
    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView monthText, principalText, interestText, balanceText;

        public RowHolder(View itemView) {
            super(itemView);
            monthText = itemView.findViewById(R.id.tvrowmonth);
            principalText = itemView.findViewById(R.id.tvrowprincipal);
            interestText = itemView.findViewById(R.id.tvrowinterest);
            balanceText = itemView.findViewById(R.id.tvrowbalance);
        }
    }
}
