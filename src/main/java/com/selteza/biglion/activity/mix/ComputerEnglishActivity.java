/*
 * Shows a segmented bar of top-level categories for one model and, below it, either a question
 * list or a course list, depending on the selected category's type. getTopTypes fetches the
 * categories, caches the question children of type "1" entries in questionSet, and setTitlesLvl1
 * rebuilds the segments. A segment click goes through changeSegIndex, which calls showTk for type
 * "1". For types "2", "3" and "4" it shows the list cached in courseSet, or fetches it with
 * getCources. Both adapters share one RecyclerView, so the adapter attached last is the one shown.
 * Tapping an item opens daily practice, a question list, a sprint paper or a course detail screen.
 */
package com.selteza.biglion.activity.mix;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.activity.course.CurriculumDetailsActivity_;
import com.selteza.biglion.activity.course.LionShareDetailActivity;
import com.selteza.biglion.activity.question.DailyPracticeActivity;
import com.selteza.biglion.activity.question.QuestionActivity;
import com.selteza.biglion.activity.question.SprintPaperActivity;
import com.selteza.biglion.adapter.CourcesAdapter;
import com.selteza.biglion.adapter.QuestionAdapter;
import com.selteza.biglion.bean.ListPageBean;
import com.selteza.biglion.bean.TypeBean;
import com.selteza.biglion.bean.TypeBeanCources;
import com.selteza.biglion.bean.course.CourseBean;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.views.CustomTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.sm.appbase.net.base.BaseResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;
import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentClickListener;

public class ComputerEnglishActivity extends BaseActivity {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Two empty views are needed because a view can have only one parent, and each adapter gets
     * its own.
     */
    View layEmpty1,layEmpty2;
    String functionType;
    @BindView(R.id.segmented_control)
    SegmentedControl segmentedControl;
    @BindView(R.id.tv_right)
    CustomTextView tvRight;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Course lists keyed by category id; getCources fills them, and a refresh removes the selected
     * category's entry.
     */
    Map<Integer, List<CourseBean>> courseSet = new HashMap<>();
    /**
     * Question children keyed by category id; filled only from type "1" entries in getTopTypes.
     */
    Map<Integer, List<TypeBean>> questionSet = new HashMap<>();
    private CourcesAdapter mCourseAdapter;
    private QuestionAdapter  mQuestionAdapter;

    /**
     * Absolute position of the last clicked segment; changeSegIndex ignores it when it is past the
     * end of mTitleSegment.
     */
    private int index = 0;
    /**
     * The value 12 is replaced in initView by the intent extra, or by -1 when that extra is
     * missing.
     */
    int modelId = 12;
    int parentId=-1;

    /**
     * Kept in the same order as segmentData, so segment i shows the name of entry i.
     */
    private List<TypeBean> mTitleSegment = new ArrayList<>();
    private List<String> segmentData = new ArrayList<>();
    /**
     * Current category; it stays null until the first category list arrives.
     */
    TypeBean typeBeanSelect;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_computer_english;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();

    }

    @Override
    protected void initView() {
        functionType=getIntent().getStringExtra("functionType");
        modelId=getIntent().getIntExtra("modelId",-1);
        parentId=getIntent().getIntExtra("parentId",-1);
        // Inflated with no parent so that each view can later be handed to an adapter as its empty
        // view.
        layEmpty1 = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);
        layEmpty2 = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        segmentedControl.addOnSegmentClickListener(new OnSegmentClickListener() {
            @Override
            public void onSegmentClick(SegmentViewHolder segmentViewHolder) {
                index=segmentViewHolder.getAbsolutePosition();
                changeSegIndex();
            }
        });
        // Both adapters start with no data; the question adapter is attached first, and showTk and
        // showCourseAdapter swap adapters later.
        mQuestionAdapter = new QuestionAdapter(null,this);
        mCourseAdapter=new CourcesAdapter(this,null);
        mQuestionAdapter.setEmptyView(layEmpty1);
        mCourseAdapter.setEmptyView(layEmpty2);
        mRecyclerView.setAdapter(mQuestionAdapter);
        // Lists are not paged here, so the load-more handler below only closes its indicator.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner closes after 500 ms whatever the request result.
                refreshLayout.finishRefresh(500);
                // With no categories yet, a refresh retries the category request. Otherwise only
                // course categories (types "2", "3", "4") reload, and a question category refresh
                // does nothing more.
                if(mTitleSegment==null||mTitleSegment.size()==0){
                    getTopTypes();
                }else{
                    if(typeBeanSelect!=null&&(typeBeanSelect.getType().equals("2")||typeBeanSelect.getType().equals("3")||typeBeanSelect.getType().equals("4") )){
                        // Dropping the cached list means the response becomes the new entry; the
                        // adapter keeps showing its old data until showCourseAdapter replaces it.
                        courseSet.remove(typeBeanSelect.getId());
                        mCourseAdapter.notifyDataSetChanged();
                        getCources(typeBeanSelect.getId(),typeBeanSelect.getModelId(),typeBeanSelect.getType());

                    }
                }


            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1500);
            }
        });

        getTopTypes();

    }

    @Override
    public void initData() {
        super.initData();
        getTopTypes();

    }




    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Search type comes from the selected category: type "3" gives "4", and any other
                // type gives "2".
                String type="2";
                if (typeBeanSelect.getType().equals("3")){
                    type="4";
                }
                startActivity(new Intent(mContext,SearchActivity_.class).putExtra("modelId",modelId)
                        .putExtra("type",type).putExtra("functionTypeId",typeBeanSelect.getId()));
                break;
        }
    }

    /**
     * Asks the server for subcategories of typeBean. A non-empty result opens QuestionActivity
     * with that list, while an empty or null result opens SprintPaperActivity for typeBean itself.
     */
    private void getChildType(TypeBean typeBean,int modelId,String functionId ) {

        NetWorkRequest.selectTypes(ComputerEnglishActivity.this, typeBean.getId(),modelId,functionId, new JsonCallback<BaseResult<ArrayList<TypeBean>>>(ComputerEnglishActivity.this,false) {
            @Override
            public void onSuccess(Response<BaseResult<ArrayList<TypeBean>>> response) {
                ArrayList<TypeBean> typeBeans = response.body().getData();
                if(typeBeans!=null&&typeBeans.size()>0){

                    Intent intent=new Intent(mContext, QuestionActivity.class);
                    intent.putExtra("functionType",functionId);
                    intent.putExtra("modelId",modelId);
                    intent.putExtra("data",typeBeans);
                    startActivity(intent);
                }else {
                    Intent intent=new Intent(mContext, SprintPaperActivity.class);
                    intent.putExtra("modelId",typeBean.getModelId());
                    intent.putExtra("functionTypeId",typeBean.getId());
                    intent.putExtra("type",typeBean.getFunctionType());
                    // isMs is true only when the function type is "3".
                    intent.putExtra("isMs",typeBean.getFunctionType().equals("3"));
                    startActivity(intent);
                }

            }
        });

    }
    /**
     * Shows the question children cached for id; with no cached entry the adapter is given a null
     * list and shows its empty view.
     */
    void showTk(int id) {
        final List<TypeBean> typeBeanList = questionSet.get(id);
        if (typeBeanList != null) {
            if (mQuestionAdapter == null) {
                mQuestionAdapter = new QuestionAdapter(typeBeanList,ComputerEnglishActivity.this);
            }else{
                mQuestionAdapter.setNewData(typeBeanList);
            }
        }else{
            mQuestionAdapter.setNewData(null);
        }
        // The listener is attached only once and reads the adapter's current data at click time,
        // so it stays correct after setNewData.
        if (mQuestionAdapter.getOnItemChildClickListener()==null){
            mQuestionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()){
                        case R.id.lay_all:
                           TypeBean typeBean =(TypeBean) mQuestionAdapter.getData().get(position);
                           // Items flagged "Y" open daily practice, and only when
                           // CommonUtil.isLogin returns true; all other items go through
                           // getChildType with this screen's modelId and functionType.
                           if (typeBean.getIsDaily()!=null&&typeBean.getIsDaily().equals("Y")){
                               if (CommonUtil.isLogin(ComputerEnglishActivity.this)){
                                   Intent intent = new Intent(mContext, DailyPracticeActivity.class);
                                   intent.putExtra("modelId", modelId);
                                   intent.putExtra("functionType", typeBean.getId());
                                   intent.putExtra("type", functionType);
                                   startActivity(intent);
                               }
                           }else{
                               getChildType(typeBean,modelId,functionType);

                           }
                            break;
                    }
                }
            });
        }

        // Setting the adapter each time replaces the course list if that one was showing.
        mRecyclerView.setAdapter(mQuestionAdapter);
    }


    /**
     * The result is always cached under typeId but shown only if that category is still selected.
     * For example, if the request is for id 5 and the user moves to id 7 before the reply, the
     * list is stored for 5 and the screen stays on 7.
     */
    private void getCources(int typeId,int modelId,String type) {
        NetWorkRequest.getCources(ComputerEnglishActivity.this, typeId,modelId,type, new JsonCallback<BaseResult<ListPageBean<CourseBean>>>(ComputerEnglishActivity.this) {
            @Override
            public void onSuccess(Response<BaseResult<ListPageBean<CourseBean>>> response) {
                List<CourseBean> courseBeans = response.body().getData().getList();
                courseSet.put(typeId, courseBeans);
                if (typeBeanSelect != null && typeBeanSelect.getId() == typeId) {
                    showCourseAdapter(typeId);
                }

            }
        });

    }


    /**
     * When no list is cached for id, the adapter keeps whatever data it had, and only the listener
     * and attachment steps run.
     */
    void showCourseAdapter(int id) {

        final List<CourseBean> course = courseSet.get(id);
        if (course != null){
            if (mCourseAdapter == null) {
                mCourseAdapter = new CourcesAdapter(ComputerEnglishActivity.this,course);
            }else{
                mCourseAdapter.setNewData(course);
            }
        }

        if (mCourseAdapter.getOnItemChildClickListener()==null){
            mCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()){
                        case R.id.lay_all:
                            // Course type "3" opens the share detail screen. Other types open the
                            // curriculum detail with type mapped as follows: "0" to "2", "1" to
                            // "4", and anything else, including null, to "0".
                            if ("3".equals(mCourseAdapter.getData().get(position).getType())){
                                Intent intent=new Intent(mContext, LionShareDetailActivity.class);
                                intent.putExtra("id",mCourseAdapter.getData().get(position).getId());
                                startActivity(intent);
                            }else{
                                Intent intent=new Intent(mContext, CurriculumDetailsActivity_.class);
                                intent.putExtra("id",mCourseAdapter.getData().get(position).getId());
                                String typeString="0";
                                String type=mCourseAdapter.getData().get(position).getType();
                                if(type!=null&&type.equals("0")){
                                    typeString="2";
                                }else if(type!=null&&type.equals("1")){
                                    typeString="4";
                                }
                                intent.putExtra("type",typeString);
                                startActivity(intent);

                            }

                            break;
                    }
                }
            });
        }

        mRecyclerView.setAdapter(mCourseAdapter);

    }

    private void getTopTypes() {
        NetWorkRequest.getAllChildTypeInModel(ComputerEnglishActivity.this, modelId,functionType,new JsonCallback<BaseResult<List<TypeBeanCources>>>(ComputerEnglishActivity.this,false) {


            @Override
            public void onSuccess(Response<BaseResult<List<TypeBeanCources>>> response) {

                //获取子记录
                if (response.body().getData() == null) {
                    return;
                }
                // Only entries of type "1" with a non-null child list are cached, each copied into
                // a new ArrayList.
                for (TypeBeanCources typeBeanCources:response.body().getData()){
                    if( typeBeanCources.getFunctionTypeDTOList()!=null&&typeBeanCources.getType().equals("1")){
                        List<TypeBean> typeBeans = new ArrayList<>();
                        typeBeans.addAll(typeBeanCources.getFunctionTypeDTOList());
                        questionSet.put(typeBeanCources.getId(), typeBeans);
                    }

                }

                // setTitlesLvl1 clears and refills this list again, so it never holds duplicates.
                mTitleSegment.clear();
                mTitleSegment.addAll(response.body().getData());
                //设置标题
                setTitlesLvl1( response.body().getData());


            }
        });

    }
    /**
     * A null or empty list leaves the segments, mTitleSegment and the selection unchanged.
     */
    private void setTitlesLvl1(List<TypeBeanCources> data) {

        if (data != null && data.size() != 0) {
            segmentData.clear();
            mTitleSegment.clear();
            mTitleSegment.addAll(data);
            for (TypeBeanCources typeBeanCources : data) {
                segmentData.add(typeBeanCources.getName());


            }

            segmentedControl.removeAllSegments();
            segmentedControl.addSegments(segmentData);
            // This selects the first category directly; tvRight visibility and the list contents
            // are set by changeSegIndex, not here.
            typeBeanSelect=data.get(0);
            segmentedControl.setSelectedSegment(0);
        }
    }

    public void changeSegIndex() {
        // Guards against a click position that no longer matches the current category list.
        if (index >= mTitleSegment.size()) {
            return;
        }

        typeBeanSelect = mTitleSegment.get(index);
        // The search button is visible only for type "3" categories.
        if (typeBeanSelect.getType().equals("3")) {
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }

        if (typeBeanSelect.getType() != null && typeBeanSelect.getType().equals("1")) {
            List<TypeBean> typeBeanList = questionSet.get(typeBeanSelect.getId());
//                题库
            showTk(typeBeanSelect.getId());

        } else  if (typeBeanSelect.getType() != null && (typeBeanSelect.getType().equals("2")||typeBeanSelect.getType().equals("3") ||typeBeanSelect.getType().equals("4") )) {

            // A cached list is shown at once; otherwise getCources fetches it and shows it when
            // the reply arrives, provided the category is still selected.
            List<CourseBean> course =  courseSet.get(typeBeanSelect.getId());
            if(course==null){
                getCources(typeBeanSelect.getId(),typeBeanSelect.getModelId(),typeBeanSelect.getType());
            }else{
                showCourseAdapter( typeBeanSelect.getId());
            }

        }

    }
}
