/*
 * Shows a three-level category tree and lets the user pick a category or, in edit mode, rename,
 * delete and add categories. The tree loads once the view exists. onSuccess builds the first- and
 * second-level adapters, and the second-level adapter makes a third-level one for each row. All
 * three share this fragment as their item callback. The editing flag is the shared state:
 * refreshAll pushes it into the binding and both adapters, and every add, rename and delete reply
 * ends with refreshAll.
 */
package app.classify;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.product.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

import app.dialog.InputDialog;
import app.dialog.ToastDialog;

import app.ui.BaseFragment;

import app.util.AppResources;
import app.util.DialogHelper;
import app.util.ViewUtils;

import app.listener.DialogConfirmCallback;
import app.listener.IndexedItemCallback;

import net.ResultCallback;

import app.api.CategoryApi;

import app.binding2.ClassifyFragmentBinding;

public class ClassifyFragment extends BaseFragment implements View.OnClickListener, ResultCallback<ArrayList<ClassifyBean>>, IndexedItemCallback<ClassifyBean>{
    /**
     * Fields without private access are read and changed by the delete listener and callback in
     * this package.
     */
    ClassifyFragmentBinding binding;
    /**
     * Edit mode. A long press or a loaded tree made of only an add entry turns it on, and the
     * right button turns it off.
     */
    private boolean editing;
    /**
     * True when the URL tag is 3. It adds a leading entry to the loaded list and keeps long
     * presses from entering edit mode.
     */
    private boolean showAll;
    /**
     * At most one category carries isSelected at a time, because selectClassify clears the
     * previous one first.
     */
    ClassifyBean selected;
    CategoryApi presenter;
    FirstLevelAdapter firstLevelAdapter;
    SecondLevelAdapter secondLevelAdapter;

    public ClassifyFragment() {
    }

    /**
     * Needs both adapters, so it must not run before onSuccess has created them.
     */
    final void refreshAll() {
        binding.setEditing(editing);
        firstLevelAdapter.setAllOption(editing);
        firstLevelAdapter.notifyDataSetChanged();
        secondLevelAdapter.setAllOption(editing);
        secondLevelAdapter.notifyDataSetChanged();
    }

    /**
     * onCreate reads the tag back; it chooses the API and, when it is 3, turns on showAll.
     */
    public static ClassifyFragment newInstance(int urlTag) {
        final ClassifyFragment fragment = new ClassifyFragment();
        final Bundle args = new Bundle();
        args.putInt("URL_TAG", urlTag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Marks the new selection. Only a first-level item, whose parent id is empty or "0", replaces
     * the second-level list and the header; deeper items are only marked.
     */
    private void selectClassify(ClassifyBean classify) {
        if (selected != null) {
            selected.isSelected = false;
        }
        classify.isSelected = true;
        selected = classify;
        String mParentId = classify.getParentId();
        if (TextUtils.isEmpty(mParentId) || "0".equalsIgnoreCase(mParentId)) {
            secondLevelAdapter.setItems(classify.children);
            binding.setClassify(classify);
        }
        refreshAll();
    }

    /**
     * All three adapter levels call this. Index 0 comes from a long press; in edit mode the index
     * is matched against view ids.
     */
    @Override
    public void onIndexedItem(int index, ClassifyBean item) {
        // index 0 comes from a long press and switches to edit mode
        if (index == 0 && !editing && !showAll) {
            editing = true;
            refreshAll();
        } else if (editing) {
            switch (index) {
                // The first click on a first-level item selects it and a second click opens the
                // rename dialog; deeper items open the rename dialog at once.
                case R.id.classifyCL:
                    String mParentId = item.getParentId();
                    if (TextUtils.isEmpty(mParentId) || "0".equalsIgnoreCase(mParentId)) {
                        if (selected == item) {
                            editClassify(item);
                        } else {
                            selectClassify(item);
                        }
                    } else {
                        editClassify(item);
                    }
                    break;
                // After the user confirms, ClassifyDeleteListener sends the request and
                // ClassifyDeleteCallback updates the tree.
                case R.id.deleteIV:
                    String name = item.getName();
                    InputDialog.showInputWithTitle(getContext(),
                            AppResources.getFormattedString(R.string.delete_sure_hint, name),
                            R.string.sure,
                            new ClassifyDeleteListener(this, item));
                    break;
                // Adds a child under the clicked item by building the new bean with the item's id,
                // then appends the created bean to the item's children.
                case R.id.itemAdd0TV:
                    InputDialog.showFilteredInput(
                            getContext(),
                            R.string.add_classify,
                            "",
                            R.string.enter_classify_name,
                            R.string.sure,
                            new DialogConfirmCallback<String>() {
                                @Override
                                public void onConfirm(Dialog dialog, String confirm) {
                                    presenter.updateCategory(getContext(),
                                            new ClassifyBean(confirm, item.getId()),
                                            new ResultCallback<ClassifyBean>() {
                                                @Override
                                                public void onSuccess(ClassifyBean bean) {
                                                    DialogHelper.dismissSafely(dialog);
                                                    // The created bean is given a one-entry children
                                                    // list built from its own id.
                                                    bean.children = new ArrayList<>();
                                                    bean.children.add(new ClassifyBean(bean.getId()));
                                                    ArrayList<ClassifyBean> children = item.children;
                                                    // An item without a children list gets a new one,
                                                    // and that list is also set on the second-level
                                                    // adapter.
                                                    if (children == null) {
                                                        item.children = new ArrayList<>();
                                                        item.children.add(bean);
                                                        secondLevelAdapter.setItems(item.children);
                                                    } else {
                                                        children.add(bean);
                                                    }
                                                    refreshAll();
                                                }

                                                @Override
                                                public void onError(String errMsg) {
                                                    ToastDialog.showMessage(getContext(), errMsg);
                                                }
                                            });
                                }
                            }
                    );
                    break;
                // Adds a sibling of the clicked item by building the bean with the item's parent
                // id, then places it among the first-level entries.
                case R.id.itemAdd1TV:
                    InputDialog.showFilteredInput(
                            getContext(),
                            R.string.add_classify,
                            "",
                            R.string.enter_classify_name,
                            R.string.sure,
                            new DialogConfirmCallback<String>() {
                                @Override
                                public void onConfirm(Dialog dialog, String confirm) {
                                    presenter.updateCategory(getContext(),
                                            new ClassifyBean(confirm, item.getParentId()),
                                            new ResultCallback<ClassifyBean>() {
                                                @Override
                                                public void onSuccess(ClassifyBean bean) {
                                                    DialogHelper.dismissSafely(dialog);
                                                    List<ClassifyBean> items = firstLevelAdapter.getItems();
                                                    if (items.size() > 0) {
                                                        // Inserted before the last entry, so with 3 entries
                                                        // the bean goes to index 2 and the old last entry
                                                        // stays at the end. Nothing is added to an empty
                                                        // list.
                                                        items.add(items.size() - 1, bean);
                                                    }
                                                    refreshAll();
                                                }

                                                @Override
                                                public void onError(String errMsg) {
                                                    ToastDialog.showMessage(getContext(), errMsg);
                                                }
                                            });
                                }
                            }
                    );
                    break;
                // Adds a third-level sibling. The reply goes in before the last child of the
                // second-level item whose id matches the clicked item's parent id, searched among
                // the children of the first-level category held in the binding.
                case R.id.itemAdd3TV:
                    InputDialog.showFilteredInput(
                            getContext(),
                            R.string.add_classify,
                            "",
                            R.string.enter_classify_name,
                            R.string.sure,
                            new DialogConfirmCallback<String>() {
                                @Override
                                public void onConfirm(Dialog dialog, String confirm) {
                                    presenter.updateCategory(getContext(),
                                            new ClassifyBean(confirm, item.getParentId()),
                                            new ResultCallback<ClassifyBean>() {
                                                @Override
                                                public void onSuccess(ClassifyBean bean) {
                                                    DialogHelper.dismissSafely(dialog);
                                                    List<ClassifyBean> children = binding.getClassify().children;
                                                    String parentId = item.getParentId();
                                                    for (ClassifyBean classifyBean : children) {
                                                        // Ids are compared ignoring case, and the loop stops
                                                        // at the first match.
                                                        if (parentId.equalsIgnoreCase(classifyBean.getId())) {
                                                            ArrayList<ClassifyBean> children1 = classifyBean.children;
                                                            // Inserting at size - 1 keeps the existing last
                                                            // child last; with 2 children the new one lands at
                                                            // index 1.
                                                            children1.add(children1.size() - 1, bean);
                                                            break;
                                                        }
                                                    }
                                                    refreshAll();
                                                }

                                                @Override
                                                public void onError(String errMsg) {
                                                    ToastDialog.showMessage(getContext(), errMsg);
                                                }
                                            });
                                }
                            }
                    );
                    break;
                default:
                    break;
            }
        } else {
            // Outside edit mode, any click, and also a long press when showAll is set, only
            // selects.
            selectClassify(item);
        }
    }

    @Override
    public void onSuccess(ArrayList<ClassifyBean> items) {
        firstLevelAdapter = new FirstLevelAdapter(editing, this);
        if (showAll) {
            // The extra leading entry is built with "-1" and appears before the loaded categories.
            items.add(0, new ClassifyBean("\u5168\u90e8", "-1"));
        }
        firstLevelAdapter.setItems(items);
        binding.classifyList.setAdapter(firstLevelAdapter);
        secondLevelAdapter = new SecondLevelAdapter(editing, this);
        binding.childList.setAdapter(secondLevelAdapter);
        // A tree holding only an add entry opens straight into edit mode.
        if (items.size() == 1 && items.get(0).isAdd) {
            editing = true;
            refreshAll();
        }
    }

    /**
     * The new name is written into the item before the request and the old name is put back on
     * error; the dialog is dismissed in both cases.
     */
    public void editClassify(ClassifyBean item) {
        InputDialog.showFilteredInput(
                getContext(),
                R.string.edit_classify,
                item.getName(),
                R.string.enter_classify_name,
                R.string.sure,
                new DialogConfirmCallback<String>() {
                    @Override
                    public void onConfirm(Dialog dialog, String confirm) {
                        String oldName = item.getName();
                        item.setName(confirm);
                        presenter.addCategory(getContext(), item, new ResultCallback<String>() {
                            @Override
                            public void onSuccess(String bean) {
                                DialogHelper.dismissSafely(dialog);
                                refreshAll();
                            }

                            @Override
                            public void onError(String errMsg) {
                                DialogHelper.dismissSafely(dialog);
                                item.setName(oldName);
                                ToastDialog.showMessage(getContext(), errMsg);
                            }
                        });
                    }
                });
    }

    @Override
    public void onError(String errMsg) {
        ToastDialog.showMessage(getContext(), errMsg);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.backIV:
                goBack();
                break;
            case R.id.rightTV:
                if (editing) {
                    editing = false;
                    refreshAll();
                } else {
                    // With nothing selected, an empty category is returned instead of null.
                    if (selected == null) {
                        selected = new ClassifyBean();
                    }
                    setResultObject(selected);
                    goBack();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // Without arguments the tag stays 0.
        int urlTag = 0;
        if (args != null) {
            urlTag = args.getInt("URL_TAG");
        }
        showAll = urlTag == 3;
        presenter = CategoryApi.create(urlTag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ClassifyFragmentBinding.inflate(inflater);
        binding.setClickHandler(this);
        binding.setClassifyObservable(this);
        ViewUtils.addDivider(binding.childList);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The load starts only after the binding exists, because its reply sets adapters on the
        // binding's lists.
        presenter.loadCategoryTree(getContext(), this);
    }
}
