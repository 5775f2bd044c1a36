/*
 * Shows saved accounts in a dropdown list so the user can pick one or delete one. Picking a row
 * posts a ChangeAccountEvent on the shared bus with the account name and password, then closes the
 * window. The delete icon records the row in curAccountBean and opens a confirm dialog. That
 * dialog calls back into onCLickOk or onClickCancle on this same object, so the field must be set
 * before either button fires.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.db.entity.AccountDBEntity;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.ChangeAccountEvent;
import com.lorlaro.sport.event.DelAccountInLoginPopEvent;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.StringUtils;

import java.util.List;

public class ChoseAccountPopupWindow extends CustomPopupWindow implements OnClickOkListener, OnClickCancleListener {
    private ListView mUserListView;
    private List<AccountDBEntity> list;
    AccountAdapter adapter;
    AccountDBEntity curAccountBean;
    DialogFragmentWithConfirm dialogFragmentWithConfirm;

    /**
     * The list is held by reference and edited in place when an account is deleted. It must be
     * assigned before init(), because the adapter reads it for its count and rows.
     */
    public ChoseAccountPopupWindow(Context context, int layoutId, List<AccountDBEntity> list, int width, int height) {
        super(context,layoutId, width, height,false);
        this.list=list;
        init();
    }


    /**
     * Left empty so the window keeps the drawable set by the superclass constructor. The base
     * class calls this after every show.
     */
    @Override
    protected void setBackground() {

    }

    /**
     * Needs mRootView, which the superclass constructor inflates from layoutId, so this can only
     * run after super() returns.
     */
    public void init(){
        mUserListView=mRootView.findViewById(R.id.account_list);
        adapter=new AccountAdapter();
        mUserListView.setAdapter(adapter);
        mUserListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                AccountDBEntity bean= (AccountDBEntity) adapterView.getItemAtPosition(i);
                String pass=bean.password;
                // An empty or missing account name is sent as an empty string rather than null.
                String nickname="";
                if(!StringUtils.isEmpty(bean.account)){
                    nickname=bean.account;
                }
                BusProvider.getBusInstance().post(new ChangeAccountEvent(nickname,pass));
                dismiss();
            }
        });
    }



    private class AccountAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }
        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Rows are recycled: a new view is inflated only when none is passed in, and its child
            // views are cached in the tag through the holder.
            LViewHolder holder;
            if(view==null){
                view= LayoutInflater.from(context).inflate(R.layout.item_account_pop,null);
                holder=new LViewHolder();
                holder.userAccount=view.findViewById(R.id.text_account);
                holder.iv_del=view.findViewById(R.id.iv_del);
                holder.line=view.findViewById(R.id.line);
                view.setTag(holder);
            }else{
                holder= (LViewHolder) view.getTag();
            }

            AccountDBEntity accountBean=list.get(i);
            if(!StringUtils.isEmpty(accountBean.account)){
                holder.userAccount.setText(accountBean.account);
            }else{
                holder.userAccount.setText("");
            }
            // The divider under a row is hidden only on the last row; for example, with three
            // accounts only row 2 has no line.
            if(i==list.size()-1){
                holder.line.setVisibility(View.GONE);
            }else{
                holder.line.setVisibility(View.VISIBLE);
            }

            holder.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Remembers which account the confirm dialog is about, because the dialog's
                    // callbacks carry only a tag.
                    curAccountBean=accountBean;
                    // The dialog is created once and reused, with this window serving as both its
                    // OK and cancel listener under the tag "del".
                    if(dialogFragmentWithConfirm==null){
                        dialogFragmentWithConfirm= DialogHelp.newInstance("是否确定删除该帐号？","确定","取消", ChoseAccountPopupWindow.this, ChoseAccountPopupWindow.this,"del");
                    }
                    DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithConfirm,context.getSupportFragmentManager(),"del");
                }
            });
            return view;
        }

        private class LViewHolder {
            public TextView userAccount;
            FrameLayout iv_del;
            View line;
        }
    }

    @Override
    public void onCLickOk(String tag) {
        // Removes the chosen account from the shown list and redraws the rows. It then deletes the
        // account from the app's stored accounts by uid and tells bus listeners which account name
        // was removed.
        list.remove(curAccountBean);
        adapter.notifyDataSetChanged();
        AppContext.getInstance().delAccount(curAccountBean.uid);
        BusProvider.getBusInstance().post(new DelAccountInLoginPopEvent(curAccountBean.account));

        // Once the last account is deleted there is nothing left to choose, so the window closes.
        if(list==null||list.size()<=0){
            dismiss();
        }
    }

    @Override
    public void onClickCancle(String tag) {
        if(dialogFragmentWithConfirm!=null){
            dialogFragmentWithConfirm.dismiss();
        }

    }
}
